/*
 * Paints a filled bar behind its own centred white text, sized by a progress value from 0 to 100.
 * setProgress clamps and redraws, and onDraw paints the bar before the text so the text stays on
 * top.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvanix.h5shouyougame.R;

/**
 * 下载按钮：按进度填充背景，中间显示文字（下载游戏、百分比、继续下载、安装…）
 */
public class FlikerProgressBar extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        paint.setColor(getResources().getColor(R.color.font_lan));
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(float progress) {
        // Clamped so the bar never overflows or goes negative: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fill width is width × progress / 100, so a 300px view at 40 fills 120px.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
        super.onDraw(canvas);
    }
}
