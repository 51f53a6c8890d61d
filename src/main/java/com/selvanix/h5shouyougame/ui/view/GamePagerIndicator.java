package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 分类 tab 的指示器：选中标题下方居中的一条短线，随翻页滑动
 */
public class GamePagerIndicator extends LinePagerIndicator {

    public GamePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Exact mode uses the width set below instead of the title's width.
        setMode(MODE_EXACTLY);
        setLineWidth(16 * density);
        setLineHeight(3 * density);
    }

    public void setFillColor(int color) {
        setColors(color);
    }
}
