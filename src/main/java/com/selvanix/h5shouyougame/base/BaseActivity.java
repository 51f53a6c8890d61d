/*
 * Activity base that scales every resource lookup to a 360-unit design width through
 * AdaptScreenUtils and locks the screen to portrait.
 */
package com.selvanix.h5shouyougame.base;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 描述：适配个个屏幕，防止部分手机字体大小会影响适配
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adapted before super.onCreate so layouts inflated during creation already use the 360
        // width.
        AdaptScreenUtils.adaptWidth(getResources(), 360);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public Resources getResources() {
        // Re-applied on every call so any later lookup also gets the adapted metrics.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }
}
