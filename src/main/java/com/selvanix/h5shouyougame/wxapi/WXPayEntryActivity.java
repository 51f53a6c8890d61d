/*
 * Receives WeChat payment results through the SDK callback. It maps the response error code to a
 * bus event and a toast message, logs the outcome, and closes the activity. Incoming intents reach
 * onResp the same way as in the login entry activity, through handleIntent in onCreate and
 * onNewIntent.
 */
package com.selvanix.h5shouyougame.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvanix.h5shouyougame.third.ThirdConfig;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private final static String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two-argument form, unlike the login activity, which passes an explicit false.
        api = WXAPIFactory.createWXAPI(this, ThirdConfig.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so later getIntent calls see the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int code = resp.errCode;
        // The failure text is the default; only codes 0 and -2 replace it.
        String state = "支付失败";
        // Every code other than 0 and -2 posts PAY_WX_FAIL; the explicit -1, -3, -4 and -5 cases
        // behave exactly like default.
        switch (code) {
            case 0: {
                state = "支付成功";
                BusUtils.post("PAY_WX_SUCCESS");
                break;
            }
            case -1: {
                BusUtils.post("PAY_WX_FAIL");
                break;
            }
            case -2: {
                state = "取消支付";
                BusUtils.post("PAY_WX_CANCEL");
                break;
            }
            case -3: {
                BusUtils.post("PAY_WX_FAIL");
                break;
            }
            case -4: {
                BusUtils.post("PAY_WX_FAIL");
                break;
            }
            case -5: {
                BusUtils.post("PAY_WX_FAIL");
                break;
            }
            default: {
                BusUtils.post("PAY_WX_FAIL");
                break;
            }
        }
        // The user sees only one of three messages, while the log line below keeps the raw code
        // and error string.
        MCUtils.TS(state);
        MCLog.e(TAG, "微信支付状态：" + state + "\n错误码：" + resp.errCode
                + "\n错误信息：" + resp.errStr + "\n");
        // Finishes after each result, whatever the code.
        finish();
    }
}
