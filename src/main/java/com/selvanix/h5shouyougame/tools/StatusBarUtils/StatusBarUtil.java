/*
 * Thin wrappers over BarUtils: they apply translucency and dark status bar icons when asked, and
 * size a placeholder view to the status bar height.
 */
package com.selvanix.h5shouyougame.tools.StatusBarUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 状态栏：浅色文字图标，顶部占位高度
 */
public class StatusBarUtil {
    public static void setLightStatusBar(Activity activity, boolean dark, boolean translucent) {
        if (translucent) BarUtils.setTranslucentStatus2(activity);
        if (dark) BarUtils.setStatusBarLightMode(activity);
    }

    /**
     * 顶部占位的高度设为状态栏高度
     */
    public static void setIsHuaWei(View view, Context context) {
        view.getLayoutParams().height = BarUtils.getStatusHeight(context);
    }
}
