/*
 * Drives a registration screen with two modes, phone number plus SMS code or account name plus a
 * repeated password, and the isPhoneRegister flag selects which one is active. A toggle button
 * flips that flag together with the visible form and the title. Every click arrives in
 * onViewClicked, which switches on the view id to show or hide a field, check the agreement box,
 * navigate, request a code (getCode) or submit (Register). Register checks the active form's
 * fields in a fixed order, then posts them with OkGo behind a loading dialog. On success the
 * returned user is stored through SQLiteDbHelper, a CLOSE_LOGIN bus event is posted and the screen
 * finishes; on failure the dialog is dismissed and any exception message is shown.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.UserInfo;
import com.selvanix.h5shouyougame.db.DBUser;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {

    // Views are bound by RegisterActivity_ViewBinding
    TtitleView layoutTitle;
    EditText editPhone;
    EditText editCode;
    TextView btnSendCode;
    EditText editPass;
    ImageView imgSee;
    RelativeLayout btnSee;
    RelativeLayout btnAgree;
    TextView btnXieyi;
    TextView btnYinSi;
    TextView btnRegister;
    TextView btnBackLogin;
    TextView btnAverageRegister;
    LinearLayout layoutPhoneRegister;
    EditText editAccount;
    ImageView imgSeeAccount;
    RelativeLayout btnSeeAccount;
    EditText editGeneralPass;
    ImageView imgSeeGeneralPass;
    RelativeLayout btnSeeGeneralPass;
    EditText editAgainPass;
    ImageView imgSeeAgainPass;
    RelativeLayout btnSeeAgainPass;
    LinearLayout layoutGeneralRegister;
    ImageView imgAgree;

    /**
     * Selects which form Register reads and which endpoint it posts to; true means phone mode.
     * Only the btn_average_register case flips it, and that case also swaps the visible layout, so
     * the flag and the shown form stay in step.
     */
    boolean isPhoneRegister = true;
    /**
     * Register refuses to submit while this is false. onCreate sets it to true, so the box starts
     * checked despite this default.
     */
    boolean agree = false;
    /**
     * True means the field's text is shown unmasked and the open-eye icon is set. Each flag is
     * flipped only by its own click case and must match the field's current transformation method,
     * or the next tap repeats the state already shown.
     */
    boolean phonePassSee = false;
    /**
     * Starts true because onCreate shows the account field unmasked. If it were false here, the
     * first tap would set the unmasked state the field already has, and nothing would visibly
     * change.
     */
    boolean accountSee = true;
    boolean passSee = false;
    boolean agenPassSee = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        BarUtils.setStatusBarLightMode(this);
        // Must follow setContentView, because the views are looked up in the content view. The
        // lines below use the bound fields, which stay null until this call.
        ButterKnife.bind(this);
        layoutTitle.setTitle("手机注册");
        // Flag and icon are set together so the first tap on btn_agree unchecks the box.
        agree = true;
        imgAgree.setBackgroundResource(R.mipmap.adress_btn_choose_s);
        accountSee = true;
        imgSeeAccount.setBackgroundResource(R.mipmap.modify_btn_see);
        // HideReturnsTransformationMethod shows the text unmasked, which matches accountSee being
        // true.
        editAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }


    /**
     * The clicked view's id picks the case, and an id without a case is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                if (agree) {
                    agree = false;
                    imgAgree.setBackgroundResource(R.mipmap.btn_choose_n);
                } else {
                    agree = true;
                    imgAgree.setBackgroundResource(R.mipmap.adress_btn_choose_s);
                }
                break;
            case R.id.btn_average_register:
                // The toggle's label names the mode a tap switches to, while the title names the
                // current mode. For example, in phone mode the button shows the general label and
                // the title shows the phone label.
                if (isPhoneRegister) {
                    btnAverageRegister.setText("手机注册");
                    layoutTitle.setTitle("普通注册");
                    isPhoneRegister = false;
                    layoutGeneralRegister.setVisibility(View.VISIBLE);
                    layoutPhoneRegister.setVisibility(View.GONE);
                } else {
                    btnAverageRegister.setText("普通注册");
                    layoutTitle.setTitle("手机注册");
                    isPhoneRegister = true;
                    layoutGeneralRegister.setVisibility(View.GONE);
                    layoutPhoneRegister.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_back_login:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing after starting LoginActivity removes this screen from the back stack,
                // so Back from the login screen does not return here.
                finish();
                break;
            case R.id.btn_register:
                Register();
                break;
            case R.id.btn_see:
                // When the text is visible, a tap masks it with PasswordTransformationMethod and
                // sets the closed-eye icon; the else branch reverses both. The three cases below
                // follow the same pattern, each with its own field, icon and flag.
                if (phonePassSee) {
                    phonePassSee = false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    phonePassSee = true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_see_account:
                if (accountSee) {
                    accountSee = false;
                    imgSeeAccount.setBackgroundResource(R.mipmap.modify_btn_close);
                    editAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    accountSee = true;
                    imgSeeAccount.setBackgroundResource(R.mipmap.modify_btn_see);
                    editAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_see_again_pass:
                if (agenPassSee) {
                    agenPassSee = false;
                    imgSeeAgainPass.setBackgroundResource(R.mipmap.modify_btn_close);
                    editAgainPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    agenPassSee = true;
                    imgSeeAgainPass.setBackgroundResource(R.mipmap.modify_btn_see);
                    editAgainPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_see_general_pass:
                if (passSee) {
                    passSee = false;
                    imgSeeGeneralPass.setBackgroundResource(R.mipmap.modify_btn_close);
                    editGeneralPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passSee = true;
                    imgSeeGeneralPass.setBackgroundResource(R.mipmap.modify_btn_see);
                    editGeneralPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_xieyi:
                // Both document links open WebViewActivity with the page address in the "url"
                // extra; only the HttpCom constant differs.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", HttpCom.Registration_Agreement);
                startActivity(intent1);
                break;
            case R.id.btn_yinsi:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", HttpCom.Registration_Yinsi);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Each check that fails shows a toast and returns, so one tap shows at most one message and
     * sends nothing until every check passes.
     */
    private void Register() {

        if (isPhoneRegister) {
            // The values are trimmed, so leading or trailing spaces are neither validated nor
            // sent.
            String phone = editPhone.getText().toString().trim();
            String code = editCode.getText().toString().trim();
            String password = editPass.getText().toString().trim();
            if (phone == null || phone.equals("")) {
                MCUtils.TS("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                MCUtils.TS("请输入正确的手机号码");
                return;
            }
            if (code == null || code.equals("")) {
                MCUtils.TS("请输入验证码");
                return;
            }
            if (password == null || password.equals("")) {
                MCUtils.TS("请输入密码");
                return;
            }
            // The bounds are inclusive: 6 and 15 characters pass, while 5 or 16 are rejected.
            if (password.length() < 6 || password.length() > 15) {
                MCUtils.TS("密码为6-15位字母或数字组合");
                return;
            }
            // This is checked after the field checks, so field problems are reported before the
            // agreement.
            if (!agree) {
                MCUtils.TS("请阅读并同意注册协议");
                return;
            }
            // The dialog appears only once all checks have passed, and both callbacks dismiss it.
            MCUtils.ShowLoadDialog(RegisterActivity.this);
            // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
            OkGo.<McResponse<UserInfo>>post(HttpCom.USER_PHONE_REGISTER)
                    .tag(this)
                    .params("account", phone)
                    .params("password", password)
                    .params("code", code)
                    .execute(new JsonCallback<McResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UserInfo>> response) {
                            // The token, user id and account from the response body are copied
                            // into a DBUser and saved locally before the screen closes.
                            UserInfo info = response.body().data;
                            DBUser user = new DBUser();
                            user.token = info.getToken();
                            user.id = info.getUser_id();
                            user.account = info.getAccount();
                            SQLiteDbHelper.addUser(user);
                            MCUtils.TS("注册成功");
                            MCUtils.DissLoadDialog();
                            // The event is posted before finish, so any CLOSE_LOGIN subscriber can
                            // react while this screen is still open.
                            BusUtils.post("CLOSE_LOGIN");
                            finish();
                        }

                        @Override
                        public void onError(Response<McResponse<UserInfo>> response) {
                            MCUtils.DissLoadDialog();
                            // The dialog is dismissed on every error, but the message is logged
                            // and toasted only when an exception is attached.
                            if (response.getException() != null) {
                                MCLog.e("手机注册失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        } else {
            // General mode reads only its own three fields; the phone-mode fields are ignored
            // here.
            String account = editAccount.getText().toString().trim();
            String password = editGeneralPass.getText().toString().trim();
            String agenPassword = editAgainPass.getText().toString().trim();
            if (account == null || account.equals("")) {
                MCUtils.TS("请输入账号");
                return;
            }
            if (!MCUtils.isAccount(account)) {
                MCUtils.TS("账号为6-15位字母或数字组合");
                return;
            }

            if (password == null || password.equals("")) {
                MCUtils.TS("请输入密码");
                return;
            }
            if (password.length() < 6 || password.length() > 15) {
                MCUtils.TS("密码格式不正确");
                return;
            }
            if (agenPassword == null || agenPassword.equals("")) {
                MCUtils.TS("请再次输入密码");
                return;
            }
            // Both values were trimmed, so "abc123 " and "abc123" count as equal.
            if (!password.equals(agenPassword)) {
                MCUtils.TS("两次输入密码不一致");
                return;
            }
            if (!agree) {
                MCUtils.TS("请同意注册协议");
                return;
            }
            MCUtils.ShowLoadDialog(RegisterActivity.this);
            // Only the account and password are sent; unlike phone mode there is no code
            // parameter.
            OkGo.<McResponse<UserInfo>>post(HttpCom.USER_REGISTER)
                    .tag(this)
                    .params("account", account)
                    .params("password", password)
                    .execute(new JsonCallback<McResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UserInfo>> response) {
                            UserInfo info = response.body().data;
                            DBUser user = new DBUser();
                            user.token = info.getToken();
                            user.id = info.getUser_id();
                            user.account = info.getAccount();
                            SQLiteDbHelper.addUser(user);
                            BusUtils.post("CLOSE_LOGIN");
                            MCUtils.TS("注册成功");
                            MCUtils.DissLoadDialog();
                            finish();
                        }

                        @Override
                        public void onError(Response<McResponse<UserInfo>> response) {
                            MCUtils.DissLoadDialog();
                            if (response.getException() != null) {
                                MCLog.e("普通注册失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    }

    /**
     * Unlike Register, this uses the phone text untrimmed, both for the format check and for the
     * request.
     */
    private void getCode() {
        String phone = editPhone.getText().toString();
        if (phone == null || phone.equals("")) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("手机号码不正确");
            return;
        }
        MCUtils.ShowLoadDialog(RegisterActivity.this);
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE).tag(this)
                .params("phone", phone)
                .params("type", "1")
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ArrayList list = response.body().data;
                        // The send button is passed to MCUtils.getTiming only after the server
                        // accepts the request; onError never touches the button.
                        MCUtils.getTiming(btnSendCode);
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }
}
