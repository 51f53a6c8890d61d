/*
 * Runs the login screen: it restores a saved account, asks the server which of the QQ, WeChat and
 * guest buttons to show, and signs the user in by password, by guest account, or by a QQ or WeChat
 * token. Each successful path writes a DBUser with token, id and account through
 * SQLiteDbHelper.addUser and dismisses the loading dialog, and most of them also post
 * LOGIN_SUCCESS and finish. All bound button clicks go to onViewClicked, which dispatches by view
 * id. Network calls go through OkGo with JsonCallback and are tagged with the activity, and the
 * bus registration made in onCreate is undone in onDestroy.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.Tencent;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.ThirdLoginBean;
import com.selvanix.h5shouyougame.bean.ThreeLoginTypeBean;
import com.selvanix.h5shouyougame.bean.UserInfo;
import com.selvanix.h5shouyougame.bean.YKLoginBean;
import com.selvanix.h5shouyougame.db.DBUser;
import com.selvanix.h5shouyougame.db.DBYkUser;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.third.QQListener;
import com.selvanix.h5shouyougame.third.ThirdUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.dialog.YKLoginSuccessDialog;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class LoginActivity extends BaseActivity {

    /**
     * These view fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs, so
     * they are null before that call and after unbind.
     */
    TtitleView title;
    EditText editAccount;
    EditText editPass;
    ImageView imgSee;
    RelativeLayout btnSee;
    TextView btnLogin;
    TextView btnForgetPass;
    TextView btnRegister;
    ImageView btnQq;
    ImageView btnWx;
    ImageView btnYk;
    LinearLayout layoutThreeLogin;
    /**
     * True while the password is shown as plain text; it starts false, meaning hidden, and only
     * the btn_see branch of onViewClicked flips it.
     */
    boolean passSee = false;
    /**
     * Holds the client returned by the most recent QQ login; it is written only in the btn_qq
     * branch.
     */
    private Tencent tencent;
    /**
     * Created on the first QQ click and reused after that; the same listener is handed to the
     * Tencent result handlers in onActivityResult.
     */
    private QQListener qqListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        BarUtils.setStatusBarLightMode(this);
        // Binding must come before title is used on the next lines, because the view fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        BusUtils.register(this);
        title.setTitle("登录账号");

        // The form is prefilled only when a non-empty account was saved; in this class that
        // happens after a successful password login, which also stores an empty saved password.
        String account = SharedPreferencesUtils.getLoginAccount(this);
        if (!account.equals("")) {
            editAccount.setText(account);
            String pass = SharedPreferencesUtils.getLoginPass(this);
            editPass.setText(pass);
        }
        // Fetched on every creation; until the reply arrives, the three third-party buttons keep
        // the visibility the layout gives them.
        getLoginType();
    }

    /**
     * Single click handler for all seven bound buttons, chosen by view id; any other id falls
     * through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_see:
                // Toggling swaps both the eye icon and the transformation method:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them.
                if (passSee) {//隐藏密码
                    passSee = false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//显示密码
                    passSee = true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_login:
                Login();
                break;
            case R.id.btn_forgetPass:
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_qq:
                // Each third-party branch shows the loading dialog before it starts; in this class
                // it is dismissed only in the callbacks of ykLogin, QQLoginOk and WXLoginOk, or in
                // BusMethod.
                MCUtils.ShowLoadDialog(this);
                if (qqListener == null) {
                    qqListener = new QQListener(1);
                }
                tencent = ThirdUtils.QQLogin(this, qqListener);
                break;
            case R.id.btn_wx:
                MCUtils.ShowLoadDialog(this);
                ThirdUtils.WXLogin();
                break;
            case R.id.btn_yk:
                MCUtils.ShowLoadDialog(this);
                ykLogin();
                break;
        }

    }

    /**
     * If a guest record is stored locally, its account and password are sent; otherwise the
     * request carries no credentials and the reply is treated as a new guest account.
     */
    private void ykLogin() {
        PostRequest<McResponse<YKLoginBean>> request = OkGo.post(HttpCom.USER_YK_LOGIN);
        request.tag(this);
        if (SQLiteDbHelper.getYKUser() != null) {
            DBYkUser ykUser = SQLiteDbHelper.getYKUser();
            request.params("account", ykUser.account);
            request.params("password", ykUser.pass);
        }
        request.execute(new JsonCallback<McResponse<YKLoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<YKLoginBean>> response) {
                // The branch depends on the local guest record, which is checked again here when
                // the reply arrives rather than taken from the state at request time.
                YKLoginBean ykUserInfo = response.body().data;
                if (SQLiteDbHelper.getYKUser() == null) {//第一次登录
                    //游客表
                    DBYkUser dbYkUser = new DBYkUser();
                    // The guest row always uses the fixed id "1". The account and password from
                    // the reply are saved so that the next guest login can send them again.
                    dbYkUser.id = "1";
                    dbYkUser.account = ykUserInfo.getAccount();
                    dbYkUser.pass = ykUserInfo.getPassword();
                    SQLiteDbHelper.addYKUser(dbYkUser);


                    //用户表
                    DBUser dbUser = new DBUser();
                    dbUser.token = ykUserInfo.getToken();
                    dbUser.id = ykUserInfo.getUser_id();
                    dbUser.account = ykUserInfo.getAccount();
                    SQLiteDbHelper.addUser(dbUser);
                    // The first-login branch posts LOGIN_SUCCESS but does not finish, so the
                    // activity stays open under the dialog that shows the new credentials.
                    BusUtils.post("LOGIN_SUCCESS");
                    MCUtils.DissLoadDialog();
                    Log.i("第一次登录游客", "准备截图");
                    //显示游客专用弹框
                    new YKLoginSuccessDialog.Builder()
                            .setAccount(ykUserInfo.getAccount())
                            .setPassword(ykUserInfo.getPassword()).show(LoginActivity.this, getFragmentManager());
                } else {//返回原账号
                    // A returning guest is stored as the current user and the activity finishes,
                    // without posting LOGIN_SUCCESS.
                    DBUser dbUser = new DBUser();
                    dbUser.token = ykUserInfo.getToken();
                    dbUser.id = ykUserInfo.getUser_id();
                    dbUser.account = ykUserInfo.getAccount();
                    SQLiteDbHelper.addUser(dbUser);
                    MCUtils.DissLoadDialog();
                    finish();
                }

            }

            @Override
            public void onError(Response<McResponse<YKLoginBean>> response) {
                // The dialog is dismissed on every error, but the log entry and toast appear only
                // when the response carries an exception.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("游客登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 获取登录方式
     */
    private void getLoginType() {
        PostRequest<McResponse<ThreeLoginTypeBean>> request = OkGo.post(HttpCom.USER_LOGIN_TYPE);
        request.tag(this);

        request.execute(new JsonCallback<McResponse<ThreeLoginTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ThreeLoginTypeBean>> response) {
                // The QQ and WeChat switches are compared with the string "1" and the guest switch
                // with the number 1. Any other value hides that button, so a qq_switch of "0" sets
                // btnQq to GONE; layoutThreeLogin itself is never changed.
                ThreeLoginTypeBean bean = response.body().data;
                if (bean.getQq_switch().equals("1")) {
                    btnQq.setVisibility(View.VISIBLE);
                } else {
                    btnQq.setVisibility(View.GONE);
                }
                if (bean.getWx_switch().equals("1")) {
                    btnWx.setVisibility(View.VISIBLE);
                } else {
                    btnWx.setVisibility(View.GONE);
                }
                if (bean.getYk_switch() == 1) {
                    btnYk.setVisibility(View.VISIBLE);
                } else {
                    btnYk.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<ThreeLoginTypeBean>> response) {
                // On failure the buttons keep their current visibility and only a log entry is
                // written.
                if (response.getException() != null) {
                    MCLog.e("获取登录方式失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Checks the account first, then the password, then the minimum length, showing a toast for
     * the first failure and sending nothing. Both values are trimmed, so a password made only of
     * spaces counts as empty.
     */
    private void Login() {
        final String account = editAccount.getText().toString().trim();
        final String pass = editPass.getText().toString().trim();
        if (account == null || account.equals("")) {
            MCUtils.TS("请输入账号");
        } else if (pass == null || pass.equals("")) {
            MCUtils.TS("请输入密码");
        } else if (pass.length() < 6) {
            MCUtils.TS("密码为6-15位字母或数字组合");
        } else {
            MCUtils.ShowLoadDialog(this);
            PostRequest<McResponse<UserInfo>> request = OkGo.post(HttpCom.USER_LOGIN);
            request.tag(this);
            request.params("account", account);
            request.params("password", pass);
            request.execute(new JsonCallback<McResponse<UserInfo>>() {
                @Override
                public void onSuccess(Response<McResponse<UserInfo>> response) {
                    UserInfo userInfo = response.body().data;
                    // Saves the account so the next onCreate can prefill it, and stores an empty
                    // saved password.
                    SharedPreferencesUtils.setLoginAccount(LoginActivity.this, account);
                    SharedPreferencesUtils.setLoginPass(LoginActivity.this, "");
                    DBUser dbUser = new DBUser();
                    dbUser.token = userInfo.getToken();
                    dbUser.id = userInfo.getUser_id();
                    dbUser.account = userInfo.getAccount();
                    SQLiteDbHelper.addUser(dbUser);
                    BusUtils.post("LOGIN_SUCCESS");
                    MCUtils.DissLoadDialog();
                    finish();
                }

                @Override
                public void onError(Response<McResponse<UserInfo>> response) {
                    // The dialog is dismissed inside this check, so it is removed only when the
                    // error carries an exception.
                    if (response.getException() != null) {
                        MCLog.e("登录失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                        MCUtils.DissLoadDialog();
                    }
                }
            });
        }
    }

    /**
     * Dismisses the loading dialog and closes the screen; no user record is written here.
     */
    public void BusMethod() {
        MCUtils.DissLoadDialog();
        finish();
    }

    /**
     * Exchanges the QQ access token and openid for this app's user info at the third-party login
     * endpoint, then stores the user, posts LOGIN_SUCCESS and finishes.
     */
    public void QQLoginOk(ThirdLoginBean bean) {
        PostRequest<McResponse<UserInfo>> request = OkGo.post(HttpCom.USER_ThirdLogin);
        request.tag(this);
        request.params("access_token", bean.token);
        request.params("openid", bean.id);
        request.execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo userInfo = response.body().data;
                DBUser dbUser = new DBUser();
                dbUser.token = userInfo.getToken();
                dbUser.id = userInfo.getUser_id();
                dbUser.account = userInfo.getAccount();
                SQLiteDbHelper.addUser(dbUser);
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                // Errors dismiss the dialog and are only logged; unlike password and guest login,
                // no toast is shown.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("QQ登录失败", MCUtils.getErrorString(response));
                }
            }
        });

    }

    /**
     * Follows the same flow as QQLoginOk against the WeChat endpoint, sending the bean's token and
     * id as access_token and openid.
     */
    public void WXLoginOk(ThirdLoginBean bean) {
        PostRequest<McResponse<UserInfo>> request = OkGo.post(HttpCom.USER_ThirdWXLogin);
        request.tag(this);
        request.params("access_token", bean.token);
        request.params("openid", bean.id);
        request.execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo userInfo = response.body().data;
                DBUser dbUser = new DBUser();
                dbUser.token = userInfo.getToken();
                dbUser.id = userInfo.getUser_id();
                dbUser.account = userInfo.getAccount();
                SQLiteDbHelper.addUser(dbUser);
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("微信登录失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MCLog.e("结果", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Every activity result is forwarded to the Tencent SDK with the QQ listener, so a QQ
        // login started from btn_qq can report back. Results with requestCode 10100 are also
        // passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == 10100) {
            Tencent.handleResultData(data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the bus stops referring to this activity
        // once it is destroyed.
        BusUtils.unregister(this);
    }
}
