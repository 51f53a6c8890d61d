/*
 * Image view that sets a corner radius of 6 whether it is created from code or from XML.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（游戏截图），默认圆角 6dp
 */
public class FilletImageView extends NiceImageView {

    public FilletImageView(Context context) {
        this(context, null);
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super returns; the one-argument constructor also reaches this line.
        setCornerRadius(6);
    }
}
