/*
 * Reads and writes four values in one private preferences file: login account, login password,
 * whether the agreement prompt should still show, and a skin package address. Each setter uses
 * apply, so the disk write is queued while the in-memory value changes at once.
 */
package com.selvanix.h5shouyougame.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存：登录账号密码、隐私协议是否已同意、皮肤包地址
 */
public class SharedPreferencesUtils {
    private static final String NAME = "h5shouyougame";

    /**
     * Looked up on every call; the platform caches the instance per file name.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getLoginAccount(Context context) {
        return sp(context).getString("login_account", "");
    }

    public static void setLoginAccount(Context context, String account) {
        sp(context).edit().putString("login_account", account).apply();
    }

    public static String getLoginPass(Context context) {
        return sp(context).getString("login_pass", "");
    }

    public static void setLoginPass(Context context, String pass) {
        sp(context).edit().putString("login_pass", pass).apply();
    }

    public static boolean getShowAgreement(Context context) {
        // Defaults to true, so the prompt shows until setShowAgreement(false) has been stored.
        return sp(context).getBoolean("show_agreement", true);
    }

    public static void setShowAgreement(Context context, boolean show) {
        sp(context).edit().putBoolean("show_agreement", show).apply();
    }

    public static String getSkinUrl(Context context) {
        return sp(context).getString("skin_url", "");
    }

    public static void setSkinUrl(Context context, String url) {
        sp(context).edit().putString("skin_url", url).apply();
    }
}
