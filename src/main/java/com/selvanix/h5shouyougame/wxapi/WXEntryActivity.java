/*
 * Receives WeChat SDK callbacks when WeChat returns to the app after a share or a login. onCreate
 * and onNewIntent both hand the incoming intent to the IWXAPI instance, which calls back onReq or
 * onResp on this activity. For a successful login, onResp takes the authorization code and
 * requests an access token and openid over HTTP. It posts them as a ThirdLoginBean on the
 * "Login_wx_ok" bus event. Share results and failed or cancelled logins are only logged, and the
 * activity finishes after every response.
 */
package com.selvanix.h5shouyougame.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvanix.h5shouyougame.bean.ThirdLoginBean;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.third.ThirdConfig;
import com.selvanix.h5shouyougame.third.WXLoginBean;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Tag used for the log lines of share and login results.
     */
    private static String TAG = "MicroMsg.WXEntryActivity";

    /**
     * Set in onCreate; onNewIntent depends on it already existing.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's app signature check for this instance.
        api = WXAPIFactory.createWXAPI(this, ThirdConfig.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent when this instance is reused instead of
        // recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Share results are only logged; error codes other than the three listed are dropped
        // without a log line.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    MCLog.e(TAG, "微信分享成功:" + resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    MCLog.e(TAG, "微信分享失败\n错误码：" + resp.errCode
                            + "\n错误信息：" + resp.errStr + "\n");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    MCLog.e(TAG, "微信取消分享");
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//登录
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    MCLog.e(TAG, "微信登录成功:" + resp.errCode);
                    // The cast holds because this branch only runs for the SendAuth command type.
                    String code = ((SendAuth.Resp) resp).code;
                    // Exchanges the one-time code for a token at the OAuth2 endpoint; the code is
                    // appended as is, without URL encoding.
                    String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + ThirdConfig.WX_APP_ID
                            + "&secret=" + ThirdConfig.WX_secret
                            + "&code=" + code
                            + "&grant_type=authorization_code";
                    // The request is asynchronous and tagged with this activity, so it is still
                    // running when finish is called below.
                    OkGo.<WXLoginBean>get(url).tag(this).execute(new JsonCallback<WXLoginBean>() {
                        @Override
                        public void onSuccess(Response<WXLoginBean> response) {
                            // The body is used without a null check, so an empty parsed response
                            // would throw on the next line.
                            WXLoginBean wxLoginBean = response.body();
                            String token = wxLoginBean.getAccess_token();
                            String openid = wxLoginBean.getOpenid();
                            ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                            thirdLoginBean.token = token;
                            thirdLoginBean.id = openid;
                            // Subscribers get the access token in token and the openid in id.
                            BusUtils.post("Login_wx_ok", thirdLoginBean);
                        }

                        @Override
                        public void onError(Response<WXLoginBean> response) {
                            // Failures are logged only when the response carries an exception;
                            // nothing is posted to the bus on error.
                            if (response.getException() != null) {
                                MCLog.e("获取微信登录信息失败", MCUtils.getErrorString(response));
                            }
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    MCLog.e(TAG, "微信登录失败：\n错误码：" + resp.errCode
                            + "\n错误信息：" + resp.errStr + "\n");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    MCLog.e(TAG, "微信取消登录");
                    break;
            }
        }
        // Runs for every response type and code, including unmatched ones.
        finish();
    }
}
