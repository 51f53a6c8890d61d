/*
 * Offers an app update: onCreate shows the version name with a V prefix and the update notes from
 * the bean, and the OK button starts a download once storage permission is granted. Clicks reach
 * onViewClicked through the binding class. The dialog dismisses itself before the link check and
 * permission request, so whatever follows appears after it has closed.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.lljjcoder.citylist.Toast.ToastUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.CheckUpAppBean;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.permissions.PermissionUtils;
import com.selvanix.h5shouyougame.tools.permissions.RxPermissions;

import java.util.List;

public class UpdataAppDialog extends Dialog {
    ImageView imgTitle;
    TextView tvVersionName;
    ImageView btnOk;
    TextView tvUpdataMsg;
    ImageView btnClose;
    private CheckUpAppBean bean;
    private View inflate;
    private FragmentActivity activity;

    public UpdataAppDialog(FragmentActivity activity, int theme, CheckUpAppBean bean) {
        super(activity, theme);
        this.bean = bean;
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_updata, null);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        tvVersionName.setText("V" + bean.getAPP_VERSION_NAME());
        // Lets update notes longer than the text view scroll within it.
        tvUpdataMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdataMsg.setText(bean.getAPP_UPDATE_CONTENT());
    }

    /**
     * 关闭dialog弹窗
     */
    private void dismissDialog() {
        // The check makes a call on a dialog that is not showing do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close://关闭
                dismissDialog();
                break;
            case R.id.btn_ok://确定下载
                dismissDialog();
                // The link is checked after the dialog is already dismissed, so an empty link
                // leaves only the toast and no permission request is made.
                if (bean == null || TextUtils.isEmpty(bean.getAPP_DOWNLOAD())) {
                    ToastUtils.showShortToast(activity, "下载链接为空，下载失败！");
                    return;
                }
                // The bean goes unchanged to DownloadAppDialog only when storage permission
                // succeeds; on refusal MCUtils.TS is called with a denial text and no download
                // starts.
                PermissionUtils.requestExternalStorage(new RxPermissions(activity), new PermissionUtils.RequestPermission() {
                    @Override
                    public void onSuccess() {
                        new DownloadAppDialog(activity, R.style.MyDialogStyle,bean).show();
                    }
                    @Override
                    public void onFailure(List<String> permissionsFailure, List<String> permissionsFailureForver) {
                        MCUtils.TS("权限被拒绝，无法下载安装更新包");
                    }
                });
                break;
        }
    }
}
