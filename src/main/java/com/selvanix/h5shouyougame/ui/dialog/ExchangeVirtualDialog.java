/*
 * Dialog that shows the code from a virtual-item exchange and can copy it to the clipboard. The
 * layout is inflated in the constructor and bound in onCreate, and onViewClicked dispatches by
 * view id.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lljjcoder.citylist.Toast.ToastUtils;
import com.selvanix.h5shouyougame.R;

/**
 * 兑换虚拟物品成功：显示兑换码，可复制
 */
public class ExchangeVirtualDialog extends Dialog {

    RelativeLayout btnClose;
    TextView tvJihuoma;
    TextView btnCopy;
    private final Activity activity;
    private final View inflate;
    private final String code;

    public ExchangeVirtualDialog(Activity context, int themeResId, String code) {
        super(context, themeResId);
        this.activity = context;
        this.code = code;
        // Inflated with no parent; it is attached only when onCreate calls setContentView.
        inflate = LinearLayout.inflate(context, R.layout.dialog_exchange_virtual, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        // Must follow setContentView, because binding a Dialog searches its window content for the
        // views.
        ButterKnife.bind(this);
        tvJihuoma.setText(code);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_copy:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code as plain text under the label "Label". Ids other than close and
                // copy fall through and do nothing.
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", code));
                ToastUtils.showShortToast(activity, "复制成功");
                break;
        }
    }
}
