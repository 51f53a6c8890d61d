package com.selvanix.h5shouyougame.third;

import android.app.Activity;
import android.content.Context;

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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方：微信、QQ 的登录、分享与支付
 */
public class ThirdUtils {
    public static IWXAPI wxApi;
    private static Context context;

    public static void init(Context con) {
        context = con.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(context, ThirdConfig.WX_APP_ID, true);
        wxApi.registerApp(ThirdConfig.WX_APP_ID);
    }

    //issue 3 登录、分享


    //issue 5 支付
    /**
     * 平台下单：code 2 平台币充值，3 折扣充值（带 game_id）
     */
    private static PostRequest<McResponse<PayOrderBean>> payOrder(String url, Activity activity, PayParamBean params) {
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
                new Thread(new Runnable() {
                    @Override
                    public void run() {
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
