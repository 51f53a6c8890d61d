/*
 * Screen for changing the account password. onViewClicked reads the old and new passwords, checks
 * them locally and posts both to the server. On success it toasts and closes the screen; on
 * failure it logs and toasts the text from MCUtils.getErrorString. The request is tagged with the
 * activity so it can be cancelled by that tag.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 修改密码：原密码 + 新密码
 */
public class ChangePassActivity extends BaseActivity {
    TtitleView layoutTitle;
    EditText editOldPass;
    EditText editNewPass;
    TextView btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pass);
        BarUtils.setStatusBarLightMode(this);
        // Fills the view fields and wires the OK click. The fields are null before this call, so
        // it must come before setTitle.
        ButterKnife.bind(this);
        layoutTitle.setTitle("修改密码");
    }

    public void onViewClicked(View view) {
        String oldPass = editOldPass.getText().toString();
        String newPass = editNewPass.getText().toString();
        if (oldPass.equals("")) {
            MCUtils.TS("请输入原密码");
            return;
        }
        if (newPass.equals("")) {
            MCUtils.TS("请输入新密码");
            return;
        }
        // Only the length is checked, 6 to 15 characters inclusive: "abc123" passes and "abc12"
        // fails. The characters themselves are not checked here.
        if (newPass.length() < 6 || newPass.length() > 15) {
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }
        OkGo.<McResponse<ArrayList>>post(HttpCom.USER_modPASSWORD)
                .tag(this)
                .params("old_password", oldPass)
                .params("password", newPass)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        MCUtils.TS("修改密码成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // Only errors that carry an exception are logged and shown; any others
                        // pass silently.
                        if (response.getException() != null) {
                            MCLog.e("修改密码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
