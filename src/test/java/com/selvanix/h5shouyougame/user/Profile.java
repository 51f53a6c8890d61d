/*
 * Helpers for the user-package tests. open registers and logs in an account, then builds the
 * profile page. resume pauses and resumes that page. click, type and text drive views by id, and
 * open/next click a view and start the page it launches. Every call to open(account) registers the
 * given account.
 */
package com.selvanix.h5shouyougame.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 本包测试用：新账号登录后打开个人资料页；在页面上输入、点击、读文字 */
class Profile {
    /**
     * Password for every account that open(account) registers.
     */
    static final String PASS = "123456";

    static ActivityController<UserInfoActivity> open(String account) {
        Accounts.register(Platform.server(), account, PASS);
        Accounts.login(account, PASS);
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup();
        // Returns only after the page shows the account, so callers work with the loaded profile.
        Platform.waitFor(() -> account.equals(text(profile.get(), R.id.tv_account)));
        return profile;
    }

    /** 从子页面回到资料页（onResume 重新取资料），等 id 的文字变为 expected */
    static void resume(ActivityController<UserInfoActivity> profile, int id, String expected) {
        profile.pause().resume();
        Platform.waitFor(() -> expected.equals(text(profile.get(), id)));
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Casting to TextView also covers EditText and Button, since both extend it.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 点击 id 后打开它启动的页面 */
    static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> type) {
        click(from, id);
        // getNextStartedActivity removes the intent from the queue, so each started page can be
        // taken once; a missing intent or another class raises AssertionError naming it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started: " + intent);
        }
        // setup() drives the new page through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T next(Activity from, int id, Class<T> type) {
        // Drops the controller; use open instead when the page's lifecycle must be driven later.
        return open(from, id, type).get();
    }
}
