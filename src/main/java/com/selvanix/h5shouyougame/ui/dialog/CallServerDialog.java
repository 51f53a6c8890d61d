/*
 * Shows the dialog_call_server layout with two buttons, each of which just closes the dialog. The
 * constructor inflates the view, and onCreate sets it as content and binds it through ButterKnife.
 * The binding sends both button clicks to onViewClicked.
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

public class CallServerDialog extends Dialog{

    private final Activity activity;
    TextView btnCancel;
    TextView btnOk;
    private final View inflate;

    public CallServerDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_call_server, null);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // btn_cancel falls through to btn_ok, so both buttons dismiss the dialog in the same way.
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_ok:
                dismiss();
                break;

        }
    }

}
