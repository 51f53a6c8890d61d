/*
 * Shows a gift code in a dialog with close and copy buttons, both wired by the binding class to
 * onViewClicked. The code passed to the constructor is shown in onCreate and reused by the copy
 * branch.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;

public class ReceiveGiftDialog extends Dialog {
    RelativeLayout btnClose;
    TextView tvJihuoma;
    TextView btnCopy;
    private final View inflate;
    private final Activity activity;
    private final String code;

    public ReceiveGiftDialog(Activity activity, int theme, String code){
        super(activity, theme);
        this.activity = activity;
        this.code=code;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_gift_recrive, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        tvJihuoma.setText(code);
    }
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            // Passes the same code string shown on screen to MCUtils.copy, then calls MCUtils.TS
            // with a success text and dismisses, so one tap copies and closes.
            case R.id.btn_copy:
                MCUtils.copy(code);
                MCUtils.TS("复制成功");
                dismiss();
                break;
        }
    }
}
