/*
 * Receives QQ SDK results. For type 1 it copies openid and access_token into a ThirdLoginBean and
 * posts it on the bus as Login_qq_ok; any other type only logs success. Both errors and cancels
 * close the shared loading dialog.
 */
package com.selvanix.h5shouyougame.third;

import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.bean.ThirdLoginBean;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录、分享的回调：1 登录 2 分享
 */
public class QQListener implements IUiListener {
    private static final String TAG = "QQListener";
    private final int type;

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object response) {
        if (type == 1) {
            // A login result is cast to JSONObject. optString gives an empty string, not null, for
            // a missing key.
            JSONObject json = (JSONObject) response;
            ThirdLoginBean bean = new ThirdLoginBean();
            bean.id = json.optString("openid");
            bean.token = json.optString("access_token");
            BusUtils.post("Login_qq_ok", bean);
        } else {
            MCLog.e(TAG, "QQ分享成功");
        }
    }

    @Override
    public void onError(UiError error) {
        MCUtils.DissLoadDialog();
        MCLog.e(TAG, "QQ失败：" + error.errorCode + " " + error.errorMessage);
        MCUtils.TS(error.errorMessage);
    }

    @Override
    public void onCancel() {
        MCUtils.DissLoadDialog();
        MCLog.e(TAG, "QQ取消");
    }
}
