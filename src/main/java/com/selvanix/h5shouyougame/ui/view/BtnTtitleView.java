/*
 * Adds nothing to HomeTopTtitleView; its only constructor passes the context and XML attributes
 * straight through.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带手游/H5切换按钮的标题栏，即首页顶部标题栏
 */
public class BtnTtitleView extends HomeTopTtitleView {
    public BtnTtitleView(Context context, AttributeSet set) {
        super(context, set);
    }
}
