// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth): a plain sign-in and share stand-in, not a rebuild of
// QQ's service. login / shareToQQ / shareToQzone start QQ's own screen (package com.tencent.mobileqq) for a result;
// where QQ is absent the listener gets onError. The answer QQ sends back (extra "key_response", a JSON object with
// openid and access_token) reaches the listener through onActivityResultData / handleResultData, as in the SDK.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String QQ_AGENT = "com.tencent.open.agent.AgentActivity";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /**
     * The context is ignored and each call makes a new instance; the QQ SDK keeps one shared
     * instance.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("scope", scope);
        return start(activity, "action_login", params, REQUEST_LOGIN, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        start(activity, "action_share_qq", params, REQUEST_QQ_SHARE, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        start(activity, "action_share_qzone", params, REQUEST_QZONE_SHARE, listener);
    }

    private int start(Activity activity, String action, Bundle params, int requestCode, IUiListener listener) {
        Intent intent = new Intent().setClassName(QQ_PACKAGE, QQ_AGENT);
        intent.putExtra("key_action", action);
        intent.putExtra("key_params", params);
        intent.putExtra("appid", appId);
        try {
            activity.startActivityForResult(intent, requestCode);
            return 0;
        } catch (ActivityNotFoundException e) {
            // Here every call reports onError(-6) when QQ is absent; the QQ SDK's login falls back
            // to a web sign-in instead.
            listener.onError(new UiError(-6, "未安装QQ", null));
            return -1;
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null || (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE
                && requestCode != REQUEST_QZONE_SHARE)) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) {
            return false;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "QQ返回数据格式错误", response));
        }
        return true;
    }
}
