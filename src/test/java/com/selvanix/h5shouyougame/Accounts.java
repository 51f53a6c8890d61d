/*
 * Test helpers for accounts. register creates an account directly on the in-process server.
 * loginScreen drives the real login page and waits until the database holds that user. login does
 * the same and then tears the page down. openLogin makes sure every login starts logged out.
 */
package com.selvanix.h5shouyougame;

import android.content.Intent;
import android.widget.EditText;

import com.selvanix.h5shouyougame.db.DBUser;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

/** 测试用：在本进程的平台服务上建账号；像 app 一样从登录页登录 */
public class Accounts {

    public static void register(PlatformServer server, String account, String password) {
        server.newUser(account, password);
    }

    /** 从登录页登录，等到登录信息存进数据库；登录页随后关闭（销毁） */
    public static void login(String account, String password) {
        // Lifecycle calls run in Android order: pause, stop, destroy.
        loginScreen(account, password).pause().stop().destroy();
    }

    /** 打开登录页（未登录状态），输入账号密码点登录，等到登录信息存进数据库 */
    public static ActivityController<LoginActivity> loginScreen(final String account, String password) {
        ActivityController<LoginActivity> controller = openLogin();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_account)).setText(account);
        ((EditText) activity.findViewById(R.id.edit_pass)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // Polls the main looper until the stored user is this account. openLogin cleared the
        // previous user, so a stale one cannot satisfy the wait early.
        Platform.waitFor(() -> {
            DBUser user = SQLiteDbHelper.getUser();
            return user != null && account.equals(user.account);
        });
        return controller;
    }

    /** 未登录（本机没有用户，与退出登录相同）时打开登录页 */
    public static ActivityController<LoginActivity> openLogin() {
        // app 启动 1 秒后才初始化数据库与第三方
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Runs after the delayed init above, so the database exists when the user is cleared.
        SQLiteDbHelper.deleteLoginUser();
        // setup drives the activity through create, start and resume so its views are usable.
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
    }
}
