/*
 * Title bar that inflates view_title into itself and binds the back button and title with
 * ButterKnife. By default, back finishes the hosting Activity; setBack replaces that behaviour.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;

/**
 * 通用标题栏：返回按钮 + 标题，返回默认关闭当前页面
 */
public class TtitleView extends LinearLayout {
    RelativeLayout btnBack;
    TextView tvTitle;

    public TtitleView(final Context context, AttributeSet set) {
        super(context, set);
        View view = LayoutInflater.from(context).inflate(R.layout.view_title, this);
        // Binding must follow the inflate so that btnBack and tvTitle exist before the listener
        // below is set.
        ButterKnife.bind(this, view);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is not an Activity, such as a wrapped context, the default back
                // does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * This replaces the default finish listener rather than adding to it.
     */
    public void setBack(OnClickListener listener) {
        btnBack.setOnClickListener(listener);
    }
}
