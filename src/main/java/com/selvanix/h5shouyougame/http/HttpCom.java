/*
 * Builds every server endpoint URL once, when the class is first loaded. The base comes from the
 * system property h5shouyougame.server, or the local default, with /app/ appended, and each
 * constant adds a path name to that base. These are static final fields computed at load time, so
 * the property must be set before the class is first used; setting it later has no effect on them.
 * The class holds only strings, with no request logic.
 */
package com.selvanix.h5shouyougame.http;

/**
 * 接口地址：平台服务器地址取自系统属性 h5shouyougame.server，默认本机
 */
public class HttpCom {
    /**
     * Public and not final, so any code can switch it at runtime; it starts true.
     */
    public static boolean isDebug = true;
    //平台服务器
    public static final String ServerUrl = System.getProperty("h5shouyougame.server", "http://127.0.0.1:8080") + "/app/";

    /**
     * Each endpoint is ServerUrl plus a segment with the same text as the constant name; with the
     * property set to BASE, this one becomes BASE/app/API_BANNER. ServerUrl must stay declared
     * above these lines, because a static initializer may not read a field declared later by its
     * simple name.
     */
    public static final String API_BANNER = ServerUrl + "API_BANNER";
    /**
     * A trailing slash on the property value is kept as given, which puts two slashes before app
     * in every address.
     */
    public static final String APP_INIT = ServerUrl + "APP_INIT";
    public static final String CANCEL_COLLECT = ServerUrl + "CANCEL_COLLECT";
    public static final String CAN_RECEIVE_COUPON = ServerUrl + "CAN_RECEIVE_COUPON";
    public static final String CAN_USE_COUPON = ServerUrl + "CAN_USE_COUPON";
    public static final String CHECK_VERSION = ServerUrl + "CHECK_VERSION";
    public static final String FORGET_PASS = ServerUrl + "FORGET_PASS";
    public static final String GAME_Collect = ServerUrl + "GAME_Collect";
    public static final String GAME_DET = ServerUrl + "GAME_DET";
    public static final String GAME_DET_GIFT = ServerUrl + "GAME_DET_GIFT";
    public static final String GAME_DET_TRANSACTION = ServerUrl + "GAME_DET_TRANSACTION";
    public static final String GAME_DiscountLIST = ServerUrl + "GAME_DiscountLIST";
    public static final String GAME_GIFT = ServerUrl + "GAME_GIFT";
    public static final String GAME_HOT_SREACH = ServerUrl + "GAME_HOT_SREACH";
    public static final String GAME_LIST = ServerUrl + "GAME_LIST";
    public static final String GAME_Ranking = ServerUrl + "GAME_Ranking";
    public static final String GAME_RebateLIST = ServerUrl + "GAME_RebateLIST";
    public static final String GAME_SERVER = ServerUrl + "GAME_SERVER";
    public static final String GAME_SERVER_NOTICE = ServerUrl + "GAME_SERVER_NOTICE";
    public static final String GAME_SREACH = ServerUrl + "GAME_SREACH";
    public static final String GAME_TYPE = ServerUrl + "GAME_TYPE";
    public static final String GAME_ULIKE = ServerUrl + "GAME_ULIKE";
    /**
     * UserDetBean's profile is documented as coming from this endpoint.
     */
    public static final String GET_MY_DATA = ServerUrl + "GET_MY_DATA";
    public static final String GIFT_DET = ServerUrl + "GIFT_DET";
    public static final String GIFT_Novice = ServerUrl + "GIFT_Novice";
    public static final String HOME_INDEX = ServerUrl + "HOME_INDEX";
    public static final String INCALID_COUPON = ServerUrl + "INCALID_COUPON";
    public static final String MY_Collect = ServerUrl + "MY_Collect";
    public static final String MY_REBATE = ServerUrl + "MY_REBATE";
    public static final String NEWS_LIST = ServerUrl + "NEWS_LIST";
    public static final String PAY_POINTEXCHANGEPTB = ServerUrl + "PAY_POINTEXCHANGEPTB";
    public static final String PAY_RechargeGame = ServerUrl + "PAY_RechargeGame";
    public static final String PAY_WAY = ServerUrl + "PAY_WAY";
    public static final String RECEIVE_COUPON = ServerUrl + "RECEIVE_COUPON";
    public static final String SEND_CODE = ServerUrl + "SEND_CODE";
    public static final String SHARE_URL = ServerUrl + "SHARE_URL";
    public static final String SHOP_LIST = ServerUrl + "SHOP_LIST";
    public static final String SHOP_POINT = ServerUrl + "SHOP_POINT";
    public static final String USER_ADDRESS_LIST = ServerUrl + "USER_ADDRESS_LIST";
    public static final String USER_ADD_ADDRESS = ServerUrl + "USER_ADD_ADDRESS";
    public static final String USER_BALANCE = ServerUrl + "USER_BALANCE";
    public static final String USER_BalanceRecord = ServerUrl + "USER_BalanceRecord";
    public static final String USER_BindBalanceRecord = ServerUrl + "USER_BindBalanceRecord";
    public static final String USER_CERTIFICATION = ServerUrl + "USER_CERTIFICATION";
    public static final String USER_CHECK_SIGN = ServerUrl + "USER_CHECK_SIGN";
    public static final String USER_LOGIN = ServerUrl + "USER_LOGIN";
    public static final String USER_LOGIN_TYPE = ServerUrl + "USER_LOGIN_TYPE";
    public static final String USER_PHONE_REGISTER = ServerUrl + "USER_PHONE_REGISTER";
    public static final String USER_POINTRecord = ServerUrl + "USER_POINTRecord";
    public static final String USER_REGISTER = ServerUrl + "USER_REGISTER";
    public static final String USER_SIGN = ServerUrl + "USER_SIGN";
    public static final String USER_ThirdLogin = ServerUrl + "USER_ThirdLogin";
    public static final String USER_ThirdWXLogin = ServerUrl + "USER_ThirdWXLogin";
    public static final String USER_YK_LOGIN = ServerUrl + "USER_YK_LOGIN";
    public static final String USER_modNICKNAME = ServerUrl + "USER_modNICKNAME";
    public static final String USER_uploadHeadIcon = ServerUrl + "USER_uploadHeadIcon";

    //网页
    public static final String Registration_Agreement = ServerUrl + "Registration_Agreement";
    /**
     * Grouped with the web pages, but built exactly like the API addresses from the same base.
     */
    public static final String Registration_Yinsi = ServerUrl + "Registration_Yinsi";
    /**
     * Ends with token/, so the URL is not complete until a value is appended; with the value abc,
     * it ends in USER_SIGN_VIEW/token/abc.
     */
    public static final String USER_SIGN_VIEW = ServerUrl + "USER_SIGN_VIEW/token/";
    /**
     * Has the same token/ suffix as the sign-in page address, so it also needs a value appended.
     */
    public static final String H5_YUEKA_URL = ServerUrl + "H5_YUEKA_URL/token/";

    /**
     * Declared apart from the API block above, but built from the same ServerUrl, so it also
     * follows the property.
     */
    public static final String SHARE_LIST = ServerUrl + "SHARE_LIST";

    /**
     * The phone binding, unbinding and password endpoints follow the same pattern, with no suffix.
     */
    public static final String USER_BIND_PHONE = ServerUrl + "USER_BIND_PHONE";
    public static final String USER_UNBIND_PHONE = ServerUrl + "USER_UNBIND_PHONE";
    public static final String USER_modPASSWORD = ServerUrl + "USER_modPASSWORD";

    public static final String PAY_WEIXIN = ServerUrl + "PAY_WEIXIN";
    public static final String PAY_ALIPAY = ServerUrl + "PAY_ALIPAY";

    public static final String MY_MSG = ServerUrl + "MY_MSG";

    public static final String MY_GIFT = ServerUrl + "MY_GIFT";
    public static final String NEWS_DET = ServerUrl + "NEWS_DET";

    public static final String SHOP_EXCHANGE = ServerUrl + "SHOP_EXCHANGE";
    public static final String SHOP_ORDER = ServerUrl + "SHOP_ORDER";

    public static final String TPLAY_LIST = ServerUrl + "TPLAY_LIST";
    /**
     * The third address with the token/ suffix; like the other two, it is incomplete until a value
     * is appended.
     */
    public static final String SMALL_ACCOUNT_RECOVERY = ServerUrl + "SMALL_ACCOUNT_RECOVERY/token/";

}
