/*
 * Wrapping row layout of labels. setData builds one rounded TextView per item, with its text and
 * colours supplied by the subclass through ILabelInfo. onMeasure and onLayout then run the same
 * left-to-right wrap walk so that measured and placed lines agree. setSize and setSearch affect
 * styling only for labels built after them, so call them before setData. The click listener is
 * read at click time.
 */
package com.selvanix.h5shouyougame.ui.view.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签列表：每个标签一个圆角色块，放不下时换行；搜索页的标签可点击
 *
 * @param <T> 标签数据，由子类给出文字和颜色
 */
public abstract class BaseLabelListView<T> extends ViewGroup implements ILabelInfo<T> {
    /**
     * Text size in sp; the default is 10.
     */
    private int size = 10;
    private boolean search;
    private IOnItemClickListener listener;

    public BaseLabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文字大小 sp
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 搜索页的标签：大一些的间距
     */
    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setOnClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setData with an empty list.
     */
    public void Clear() {
        removeAllViews();
    }

    public void setData(List<T> list) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Search labels get 12dp×6dp padding, others 4dp×1dp; at density 2 that is 24×12px against
        // 8×2px.
        int padH = (int) ((search ? 12 : 4) * density);
        int padV = (int) ((search ? 6 : 1) * density);
        for (int i = 0; i < list.size(); i++) {
            final T item = list.get(i);
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(getLabelName(item));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            tv.setSingleLine();
            tv.setPadding(padH, padV, padH, padV);
            // An empty or unparsable text colour falls back to white, and the background to
            // transparent.
            tv.setTextColor(parse(getTextColor(item), Color.WHITE));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(3 * density);
            bg.setColor(parse(getBackgroundColor(item), Color.TRANSPARENT));
            // A border is drawn only when a stroke colour is given. It is density pixels wide,
            // truncated, so 2.75 becomes 2px.
            if (!TextUtils.isEmpty(getStrokeColor(item))) {
                bg.setStroke((int) density, parse(getStrokeColor(item), Color.TRANSPARENT));
            }
            tv.setBackground(bg);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener gets the label's text and its index in list.
                        listener.onClick(getLabelName(item), position);
                    }
                }
            });
            addView(tv);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on unknown strings, so bad colours fall
     * back to def instead of crashing.
     */
    private static int parse(String color, int def) {
        try {
            return TextUtils.isEmpty(color) ? def : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit nothing wraps, and all labels sit on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int gap = gap();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 check keeps a label wider than the line on its own row instead of wrapping
            // before the first item. Example: widths 50 and 60, gap 10, max 100; the second label
            // wraps since 60+60 > 100.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            // x includes a trailing gap, which is subtracted when tracking the widest line.
            width = Math.max(width, x - gap);
            lineHeight = Math.max(lineHeight, h);
        }
        // The height is the last line's top plus its tallest label; resolveSize fits both sizes to
        // the parent's spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here the right limit is a local coordinate and x starts at paddingLeft, which matches
        // the width-minus-padding check in onMeasure.
        int maxWidth = r - l - getPaddingRight();
        int gap = gap();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int gap() {
        // The gap is 10dp for search labels and 5dp otherwise, used both between labels and
        // between lines.
        return (int) ((search ? 10 : 5) * getResources().getDisplayMetrics().density);
    }
}
