package com.selvanix.h5shouyougame.third;

import android.content.Context;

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

}
