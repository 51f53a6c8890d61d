/*
 * A pager that neither handles nor intercepts touch events, so swipes never change the page; pages
 * change only from code.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager：主页只用底部按钮切换
 */
public class NoSlidePager extends ViewPager {

    public NoSlidePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets the touch pass on without paging.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
