/*
 * Resets a forgotten password by phone: the user requests a verification code, enters it with a
 * new password and submits both to the server. One click handler dispatches by view id to sending
 * the code, toggling password visibility, submitting the reset, or opening QQ contact through
 * MCUtils. Both network paths check input locally first and stop with a toast at the first failing
 * check, so bad input sends no request. A successful reset closes the activity, and a successful
 * code request starts MCUtils.getTiming on the send button.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ForgetPassActivity extends BaseActivity{
    TtitleView layoutTitle;
    EditText editPhone;
    EditText editCode;
    TextView btnSendCode;
    EditText editPass;
    ImageView imgSee;
    RelativeLayout btnSee;
    TextView btnOkChage;
    LinearLayout btnKefu;
    /**
     * Whether the password is shown in plain text; it starts hidden and flips on each tap of the
     * eye button.
     */
    boolean passSee = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pass);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("找回密码");
    }

    /**
     * Called by every bound clickable view; an id that is not listed matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_see:
                // Each branch changes the icon and the transformation together, so the eye image
                // matches whether the text is masked.
                if(passSee){
                    passSee = false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    passSee = true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    // HideReturnsTransformationMethod shows the characters as typed.
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                break;
            case R.id.btn_ok_chage:
                ForgetPass();
                break;
            case R.id.btn_kefu:
                // MCUtils.QQ is passed as the contact to open.
                MCUtils.contactQQ(ForgetPassActivity.this, MCUtils.QQ);
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void ForgetPass(){
        // Fields are read without trimming, so spaces count toward the length rule below.
        String phone = editPhone.getText().toString();
        String code = editCode.getText().toString();
        String pass = editPass.getText().toString();
        if(phone == null || phone.equals("")){
            MCUtils.TS("请输入手机号");
            return;
        }
        // The format check runs after the empty check, so an empty field gets its own message.
        if(!RegexUtils.isMobileSimple(phone)){
            MCUtils.TS("请输入正确的手机号码");
            return;
        }
        if(code == null || code.equals("")){
            MCUtils.TS("请输入验证码");
            return;
        }
        if(pass == null || pass.equals("")){
            MCUtils.TS("请设置新密码");
            return;
        }
        // Bounds are inclusive: 6 and 15 characters pass, 5 or 16 fail; only the length is checked
        // here.
        if(pass.length()<6 || pass.length()>15){
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }

        // Sends phone, code and the new password as newpwd; tag(this) ties the request to this
        // activity.
        OkGo.<McResponse<Object>>post(HttpCom.FORGET_PASS)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .params("newpwd", pass)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("修改密码成功,请重新登录！");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        if (response.getException() != null){
                            MCLog.e("找回密码失败",MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });


    }

    /**
     * Requests a verification code for the entered phone; unlike ForgetPass, it needs only the
     * phone field.
     */
    private void getCode(){
        String phone = editPhone.getText().toString();
        if(phone == null || phone.equals("")){
            MCUtils.TS("请输入手机号");
            return;
        }

        // An invalid number shows a toast, and the else branch keeps the request from being sent.
        if(!RegexUtils.isMobileSimple(phone)){
            MCUtils.TS("手机号码不正确");
        }else{
            OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
                    .tag(this)
                    .params("phone", phone)
                    .params("type", "4")
                    .execute(new JsonCallback<McResponse<ArrayList>>() {
                        @Override
                        public void onSuccess(Response<McResponse<ArrayList>> response) {
                            ArrayList list = response.body().data;
                            // A successful request starts MCUtils.getTiming on btnSendCode.
                            MCUtils.getTiming(btnSendCode);
                        }

                        @Override
                        public void onError(Response<McResponse<ArrayList>> response) {
                            // An error without an exception is neither logged nor shown.
                            if (response.getException() != null){
                                MCLog.e("获取验证码失败",MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    }
}
