/*
 * Clips its image to a circle or a rounded rectangle. The setters store the shape and invalidate,
 * and onDraw rebuilds the clip path from the current size on every draw before the image is drawn.
 * The circle takes priority over the corner radius; with neither set, the image draws unclipped.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class NiceImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean circle;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param dp 圆角半径
     */
    public void setCornerRadius(int dp) {
        // Converts dp to pixels: 8dp on a density-3 screen becomes a 24px radius.
        cornerRadius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * @param circle 是否显示为圆形
     */
    public void isCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            // The path is reused, so it is reset first; otherwise shapes from earlier draws would
            // accumulate.
            path.reset();
            // The diameter is the shorter side, so a 200×100 view gets a centred circle of radius
            // 50.
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(path);
        } else if (cornerRadius > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
