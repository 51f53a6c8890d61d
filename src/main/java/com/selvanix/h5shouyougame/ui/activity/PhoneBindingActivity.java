/*
 * Binds a phone number in two steps: btn_send_code checks the typed number and requests a code,
 * then btn_ok checks the number again and submits it with the entered code. Clicks arrive through
 * onViewClicked, which the view binding attaches to both buttons. The static helpers sendCode and
 * submit make the network calls and are shared with PhoneUnBindingActivity, which passes its own
 * type and URL.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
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
 * 绑定手机号
 */
public class PhoneBindingActivity extends BaseActivity {
    TtitleView layoutTitle;
    EditText editPhone;
    EditText editCode;
    TextView btnSendCode;
    TextView btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_binding);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("绑定手机");
    }

    /**
     * Only the two buttons wired by the binding call this; any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_ok:
                bindPhone();
                break;
        }
    }

    /**
     * An empty string is rejected first to give a specific prompt, then RegexUtils.isMobileSimple
     * checks the format. Each failure shows a toast and returns false.
     */
    private boolean checkPhone(String phone) {
        if (phone.equals("")) {
            MCUtils.TS("请输入手机号");
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //获取验证码
    private void getCode() {
        // Trimmed, so stray spaces around a valid number pass and input of only spaces counts as
        // empty.
        String phone = editPhone.getText().toString().trim();
        if (checkPhone(phone)) {
            // The send button is passed along so MCUtils.getTiming can act on it after success.
            sendCode(this, phone, "2", btnSendCode);
        }
    }

    //绑定
    private void bindPhone() {
        String phone = editPhone.getText().toString().trim();
        // The number is checked again here, since it may have been edited after the code was sent.
        if (checkPhone(phone)) {
            submit(this, HttpCom.USER_BIND_PHONE, phone, editCode, "绑定成功");
        }
    }

    /**
     * 发验证码到手机，type：2 绑定，3 解绑
     */
    static void sendCode(Object tag, String phone, String type, final TextView btnSendCode) {
        // The tag comes from the caller, so the request shares the calling activity's tag. The
        // body's data is never read; only success or failure is used.
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
                .tag(tag)
                .params("phone", phone)
                .params("type", type)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        // MCUtils.getTiming runs on the button only after success; on failure the
                        // button is left as it was.
                        MCUtils.getTiming(btnSendCode);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // The error is logged and toasted only when there is an exception; an
                        // error response without one is silent.
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 带验证码提交绑定 / 解绑，成功后关闭页面
     */
    static void submit(final Activity activity, String url, String phone, EditText editCode, final String okMsg) {
        // An empty code (after trimming) shows a toast and returns before any request is made.
        String code = editCode.getText().toString().trim();
        if (code.equals("")) {
            MCUtils.TS("请输入验证码");
            return;
        }
        // url chooses between binding and unbinding; both get the same phone and code params.
        OkGo.<McResponse<ArrayList>>post(url)
                .tag(activity)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        MCUtils.TS(okMsg);
                        // The activity closes only on success, so the user can correct the code
                        // and try again after a failure.
                        activity.finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        if (response.getException() != null) {
                            // okMsg is reused as the first argument to MCLog.e, so the log names
                            // the action that failed.
                            MCLog.e(okMsg, MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
