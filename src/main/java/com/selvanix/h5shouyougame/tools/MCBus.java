/*
 * Shared string constants, grouped by feature: login, navigation, collection and game management,
 * bills, search, coupons, payment results, server lists, news, rankings, game types and discounts.
 * No two constants share a value. Each value equals its field name except MyFragment_ClearData, so
 * code should compare against the constant and not a retyped name.
 */
package com.selvanix.h5shouyougame.tools;

public class MCBus {

    /**
     * The value is MYFRAGMENT_CLEAR, which does not match the field name.
     */
    public static final String  MyFragment_ClearData="MYFRAGMENT_CLEAR";
    public static final String  Game_type="Game_type";
    public static final String  Virtual_Exchange="Virtual_Exchange";//兑换虚拟物品
    public static final String  Physical_Exchange="Physical_Exchange";//兑换实物
    public static final String  CLOSE_LOGIN="CLOSE_LOGIN";//关闭登陆界面

    /**
     * Login_wx_ok and Login_qq_ok are separate from LOGIN_SUCCESS, so a listener for one does not
     * receive the others.
     */
    public static final String  Login_wx_ok="Login_wx_ok";
    public static final String  Login_qq_ok="Login_qq_ok";
    public static final String  LOGIN_SUCCESS="LOGIN_SUCCESS";//成功登录了

    public static final String  GO_HOME="GO_HOME";
    public static final String  GO_SHOP="GO_SHOP";

    /**
     * Each MANGER key below is paired with a CANCEL key for the same list.
     */
    public static final String  MY_COLLECT_MANGER="MY_COLLECT_MANGER";//我收藏的管理
    public static final String  MY_COLLECT_CANCEL="MY_COLLECT_CANCEL";

    public static final String  MY_GAME_MANGER="MY_GAME_MANGER";
    public static final String  MY_GAME_CANCEL="MY_GAME_CANCEL";




    /**
     * The three bill keys keep the bill categories apart.
     */
    public static final String  BILL_POINT="BILL_POINT";//账单 》》积分
    public static final String  BILL_PTB="BILL_PTB";//账单 》》平台币
    public static final String  BILL_BIND_PTB="BILL_BIND_PTB";//账单 》》绑定平台币

    public static final String  SEARCH_HISTORY="SEARCH_HISTORY";//搜索记录

    public static final String  RECEVICE_COUPON_SUCCESS="RECEVICE_COUPON_SUCCESS";//领取优惠券成功

    public static final String  PAY_GAME="PAY_GAME";//游戏支付
    /**
     * Keys from here to the game type keys mostly come in SY and H5 pairs, so each variant gets
     * its own distinct string.
     */
    public static final String  OPEN_SERVER_SY="OPEN_SERVER_SY";
    public static final String  OPEN_SERVER_H5="OPEN_SERVER_H5";
    public static final String  SOON_OPEN_SERVER_SY="SOON_OPEN_SERVER_SY";
    public static final String  SOON_OPEN_SERVER_H5="SOON_OPEN_SERVER_H5";

    public static final String  NEWS_H5="NEWS_H5";
    public static final String  NEWS_SY="NEWS_SY";
    public static final String  RANKING_H5="RANKING_H5";
    public static final String  RANKING_SY="RANKING_SY";

    public static final String  PAY_WX_SUCCESS="PAY_WX_SUCCESS";//微信支付成功
    public static final String  PAY_WX_CANCEL="PAY_WX_CANCEL";//微信支付取消
    public static final String  PAY_WX_FAIL="PAY_WX_FAIL";//微信支付失败
    /**
     * Like every key in this class, CLOSE_JIFEN, BACK_CONFIRM and BTN_DELETE are just their field
     * names as strings.
     */
    public static final String  CLOSE_JIFEN="CLOSE_JIFEN";
    public static final String  GAME_TYPE_H5="GAME_TYPE_H5";
    public static final String  GAME_TYPE_SY="GAME_TYPE_SY";
    public static final String  BACK_CONFIRM="BACK_CONFIRM";


    /**
     * These are the four combinations of H5 or SY with DIS or FL, for example GAME_DISCOUNT_SY_FL.
     */
    public static final String  GAME_DISCOUNT_H5_DIS="GAME_DISCOUNT_H5_DIS";
    public static final String  GAME_DISCOUNT_H5_FL="GAME_DISCOUNT_H5_FL";
    public static final String  GAME_DISCOUNT_SY_DIS="GAME_DISCOUNT_SY_DIS";
    public static final String  GAME_DISCOUNT_SY_FL="GAME_DISCOUNT_SY_FL";

    public static final String  BTN_DELETE="BTN_DELETE";

}
