/*
 * Helpers shared by the wallet tests: login makes an account on the platform, logs the app in and
 * returns the server's User so tests can set balances before a screen loads. click and quiet run
 * pending main-looper work and wait for OkGo calls, and rows, text and find read what the screen
 * shows. rows lays a RecyclerView out at a fixed 1080×1920 first, because a list that was never
 * laid out has no child views.
 */
package com.selvanix.h5shouyougame.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;

import java.util.ArrayList;
import java.util.List;

import platform.User;

/** 本包测试用：登录的用户、点击、列表各行的文字、等网络请求都回来 */
class Wallet {
    /** 在平台上建账号，从登录页登录；返回平台上的这个用户（测试可先给他余额、积分） */
    static User login(String account) {
        Accounts.register(Platform.server(), account, "secret01");
        Accounts.login(account, "secret01");
        // Returns the live object from the server's users map, so changes a test makes to it are
        // what the platform then answers with.
        return Platform.server().users.get(account);
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 等所有网络请求答完、回调执行完 */
    static void quiet() {
        // Polls until OkGo's OkHttp dispatcher has no running call; calls still queued in the
        // dispatcher are not counted.
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** 列表排版后每行看得见的文字 */
    static List<String> rows(RecyclerView recy) {
        // Only rows that fit in the 1920 px height are laid out and attached, so only those are
        // read.
        recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recy.getChildCount(); i++) rows.add(words(recy.getChildAt(i)).trim());
        return rows;
    }

    /** 界面上写着这段文字的那个 TextView */
    static View find(View root, String text) {
        // Depth-first in child order: the first TextView whose text equals the given text exactly,
        // or null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static String words(View v) {
        // A view that is not VISIBLE drops with its whole subtree; each TextView, buttons
        // included, adds its text and a space, which rows() trims at the end.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(words(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
