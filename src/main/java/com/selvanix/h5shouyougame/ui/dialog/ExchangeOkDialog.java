/*
 * Shows the dialog_exchange_ok layout with a cancel button and a button that opens
 * ShopOrderActivity. The constructor keeps the owning Activity and inflates the view, and onCreate
 * sets the view as content and binds it through ButterKnife. Clicks arrive at onViewClicked, which
 * picks an action by view id.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.ShopOrderActivity;

public class ExchangeOkDialog extends Dialog{


    TextView btnCancel;
    TextView btnLook;
    private final Activity activity;
    private final View inflate;

    public ExchangeOkDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_exchange_ok, null);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            // Starts ShopOrderActivity from the owning activity and then dismisses the dialog.
            case R.id.btn_look:
                activity.startActivity(new Intent(activity, ShopOrderActivity.class));
                dismiss();
                break;
        }
    }
}
