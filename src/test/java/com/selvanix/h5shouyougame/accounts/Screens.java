/*
 * Helpers the account tests use to drive views by id: typing into fields, reading text, clicking
 * and then draining the main looper, reading the latest toast, and building the page an activity
 * has just started. Each helper acts synchronously on the calling thread.
 */
package com.selvanix.h5shouyougame.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 本包测试用：在界面上输入、点击，读提示 */
class Screens {
    /**
     * Casts to EditText, so the id must name an editable field.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs only main-thread tasks that are already due; work posted with a delay waits
        // for the looper clock to move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 打开 activity 刚启动的下一个页面 */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Takes the next intent the activity started; if there is none, or it targets another
        // class, an AssertionError prints it, otherwise the page is built and run through setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }
}
