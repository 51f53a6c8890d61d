/*
 * Wraps the WeChat and QQ SDKs for login, sharing and payment. init must run first: it keeps the
 * application context and creates and registers the shared IWXAPI that every WeChat method here
 * uses, and each QQ call builds a Tencent instance from that context. QQ results go to the passed
 * or newly built QQListener, while WeChat login here only sends an auth request. Payment happens
 * in two steps: payOrder posts the order to the platform tagged with the activity, then the
 * JsonCallback success handler passes the returned fields to WeChat or Alipay.
 */
package com.selvanix.h5shouyougame.third;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.third.pay.PayOrderBean;
import com.selvanix.h5shouyougame.third.pay.PayParamBean;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.InputStream;
import java.net.URL;

/**
 * 第三方：微信、QQ 的登录、分享与支付
 */
public class ThirdUtils {
    /**
     * Created in init and null until then, so a WeChat call made before init fails on this field.
     */
    public static IWXAPI wxApi;
    /**
     * Keeps the application context rather than the activity, so this static field holds no screen
     * alive.
     */
    private static Context context;

    public static void init(Context con) {
        context = con.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(context, ThirdConfig.WX_APP_ID, true);
        wxApi.registerApp(ThirdConfig.WX_APP_ID);
    }

    //登录、分享
    public static Tencent QQLogin(Activity activity, QQListener listener) {
        // Each call builds a fresh Tencent instance. It is returned so the caller holds the
        // instance that owns this login.
        Tencent tencent = Tencent.createInstance(ThirdConfig.QQ_APP_ID, context);
        tencent.login(activity, "all", listener);
        return tencent;
    }

    public static void WXLogin() {
        // No login callback will arrive to close the shared loading dialog, so it is closed here.
        if (!wxApi.isWXAppInstalled()) {
            MCUtils.DissLoadDialog();
            MCUtils.TS("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes state back in its auth response, which lets the handler recognise this
        // login request.
        req.state = "wx_login";
        wxApi.sendReq(req);
    }

    /**
     * QQ 分享：toQQ 为 true 分享给好友，否则分享到空间
     */
    public static void QQShare(Activity activity, String title, String content, String url, String icon, boolean toQQ) {
        Tencent tencent = Tencent.createInstance(ThirdConfig.QQ_APP_ID, context);
        // Title, summary, target URL and image URL go into one Bundle for both targets; only the
        // type key differs.
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, icon);
        if (toQQ) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            // Type 2 makes the listener only log success, while errors and cancels still close the
            // loading dialog and show the error.
            tencent.shareToQQ(activity, params, new QQListener(2));
        } else {
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            tencent.shareToQzone(activity, params, new QQListener(2));
        }
    }

    /**
     * 微信分享网页：toFriend 为 true 分享给好友，否则分享到朋友圈
     */
    public static void WXShare(Activity activity, final String title, final String content, final String url, final String icon, final boolean toFriend) {
        if (!wxApi.isWXAppInstalled()) {
            MCUtils.TS("您还未安装微信客户端");
            return;
        }
        // Fetching the icon through URL.openStream is blocking network I/O, which Android does not
        // allow on the main thread, so the whole share runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                // If the icon fails to load or decode, the message goes out without a thumbnail
                // rather than the share being dropped.
                try (InputStream in = new URL(icon).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        // Scales to a fixed 100 by 100 whatever the source aspect ratio.
                        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, 100, true));
                    }
                } catch (Exception e) {
                    MCLog.e("微信分享图标获取失败", e.toString());
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current milliseconds make each transaction id distinct between calls.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            }
        }).start();
    }

    //支付
    /**
     * 平台下单：code 2 平台币充值，3 折扣充值（带 game_id）
     */
    private static PostRequest<McResponse<PayOrderBean>> payOrder(String url, Activity activity, PayParamBean params) {
        // Tagging with the activity lets OkGo cancel the request by that tag. game_id is sent for
        // every code, including code 2.
        return OkGo.<McResponse<PayOrderBean>>post(url).tag(activity)
                .params("code", params.code)
                .params("price", params.price)
                .params("game_id", params.game_id);
    }

    /**
     * 微信支付：平台下单后交给微信
     */
    public static void WXPay(Activity activity, PayParamBean params) {
        payOrder(HttpCom.PAY_WEIXIN, activity, params).execute(new JsonCallback<McResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PayOrderBean>> response) {
                // Reached only when JsonCallback saw code 200; the order fields are copied one for
                // one into the WeChat PayReq.
                PayOrderBean order = response.body().data;
                if (!wxApi.isWXAppInstalled()) {
                    MCUtils.TS("您还未安装微信客户端");
                    return;
                }
                PayReq req = new PayReq();
                req.appId = order.appid;
                req.partnerId = order.partnerid;
                req.prepayId = order.prepayid;
                req.packageValue = order.packageValue;
                req.nonceStr = order.noncestr;
                req.timeStamp = order.timestamp;
                req.sign = order.sign;
                wxApi.sendReq(req);
            }

            @Override
            public void onError(Response<McResponse<PayOrderBean>> response) {
                // getErrorString gives either the server msg that JsonCallback threw or a generic
                // network message for I/O failures.
                MCLog.e("微信下单失败", MCUtils.getErrorString(response));
                MCUtils.TS(MCUtils.getErrorString(response));
            }
        });
    }

    /**
     * 支付宝支付：平台下单后交给支付宝，9000 为支付成功
     */
    public static void AliPay(final Activity activity, PayParamBean params) {
        payOrder(HttpCom.PAY_ALIPAY, activity, params).execute(new JsonCallback<McResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PayOrderBean>> response) {
                final String orderInfo = response.body().data.orderInfo;
                // PayTask.payV2 returns only when Alipay has finished, so it runs on a new thread
                // and the toast is posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus is read from the result map. The code treats 6001 as a
                        // cancel, and anything other than 9000 or 6001 counts as failure.
                        final String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("9000".equals(status)) {
                                    MCUtils.TS("支付成功");
                                } else if ("6001".equals(status)) {
                                    MCUtils.TS("取消支付");
                                } else {
                                    MCUtils.TS("支付失败");
                                }
                                MCLog.e("支付宝支付状态", status);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onError(Response<McResponse<PayOrderBean>> response) {
                MCLog.e("支付宝下单失败", MCUtils.getErrorString(response));
                MCUtils.TS(MCUtils.getErrorString(response));
            }
        });
    }

}
