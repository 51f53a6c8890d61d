/*
 * Full-width popup for a three-row menu. Both choices call the caller's listener; cancel only
 * dismisses.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selvanix.h5shouyougame.R;

/**
 * 选择头像的弹窗：拍照 / 从相册选择 / 取消
 */
public class PopupWindow_Paizhao extends PopupWindow {

    public PopupWindow_Paizhao(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_paizhao, null);
        // Both rows share one listener, which gets the clicked view and can tell the rows apart by
        // id; this class does not dismiss on these clicks.
        menuView.findViewById(R.id.mch_paizhao).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.mch_xiangce).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take back-key and outside touches; the background is a
        // translucent dark colour.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
