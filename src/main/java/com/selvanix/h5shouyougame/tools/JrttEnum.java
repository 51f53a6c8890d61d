package com.selvanix.h5shouyougame.tools;

public class JrttEnum {

    public static final String APP_ID = "YOUR_JRTT_APP_ID";//jrtt的值
    public static final String CHANNEL="xiamigame";//jrtt的值

//    登录注册类型(4)：moblie(手机) wechat(微信) qq(qq) user(账号密码)，按实际情况来上传
    public static final String REGISTER_TYPE_MOBILE="moblie";//手机
    public static final String REGISTER_TYPE_WECAT="wechat";//微信
    public static final String REGISTER_TYPE_QQ="qq";//qq
    public static final String REGISTER_TYPE_INFO="user";//账号密码

//   支付类型： wechat(微信支付) zhifubao(支付宝支付)，按实际情况来上传
    public static final String PAY_TYPE_WECHAT="wechat";//微信支付
    /**
     * PAY_TYPE_WECHAT and REGISTER_TYPE_WECAT hold the same string "wechat". Keep the literal
     * spellings, including "moblie".
     */
    public static final String PAY_TYPE_ALI="zhifubao";//支付宝支付
}
