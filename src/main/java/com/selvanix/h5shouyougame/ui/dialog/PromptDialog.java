/*
 * Shows a confirmation prompt whose text also decides what the OK button does. The Save text makes
 * OK close the dialog and finish the owning activity, and either delete text makes OK run the
 * caller's listener. Any other text leaves OK without a listener set here. Cancel dismisses
 * through onViewClicked, which the binding class wires.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;

public class PromptDialog extends Dialog {
    /**
     * Callers must pass one of these exact strings for OK to act, because onCreate compares the
     * text by content with equals.
     */
    public static String Save="信息还未保存，确认现在返回吗？";
    public static String Delete="是否删除该地址？";
    public static String DeleteGame="删除记录，游戏文件将一并删除";
    TextView tvTishi;
    TextView btnCancel;
    TextView btnOk;
    private final View inflate;
    private final Activity activity;
    private final String tishi;
    private View.OnClickListener onClickListener;

    public PromptDialog(Activity activity, int theme, String tishi){
        super(activity, theme);
        this.activity = activity;
        this.tishi=tishi;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_prompt, null);
    }
    public PromptDialog(Activity activity, int theme, String tishi, View.OnClickListener ClickListener){
        super(activity, theme);
        this.activity = activity;
        this.tishi=tishi;
        this.onClickListener=ClickListener;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_prompt, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        tvTishi.setText(tishi);
        if (tishi.equals(Save)){
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    activity.finish();
                }
            });
        }
        // With the three-argument constructor onClickListener stays null, so a delete text there
        // gives OK a null listener.
        if (tishi.equals(Delete)||tishi.equals(DeleteGame)){
            btnOk.setOnClickListener(onClickListener);
        }
    }
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
