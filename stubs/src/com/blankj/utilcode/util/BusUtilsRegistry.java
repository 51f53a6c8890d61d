// Stand-in for utilcode's bus Gradle plugin (not available to a Maven build): the plugin registers every
// @BusUtils.Bus subscriber at build time; here each subscriber is listed with the tag its poster uses and
// registered once at start-up through BusUtils' package-private registerBus4Test.
package com.blankj.utilcode.util;

public class BusUtilsRegistry {
    private static boolean done;

    /**
     * Call init before the first post; the done flag makes later calls do nothing, so each
     * subscriber is registered once.
     */
    public static synchronized void init() {
        if (done) return;
        done = true;
        // tag, class, method, parameter type ("" for none), parameter name

        // issue 3 accounts
        bus("CLOSE_LOGIN", "com.selvanix.h5shouyougame.ui.activity.LoginActivity", "BusMethod", "", "");
        bus("Login_qq_ok", "com.selvanix.h5shouyougame.ui.activity.LoginActivity", "QQLoginOk", "com.selvanix.h5shouyougame.bean.ThirdLoginBean", "bean");
        bus("Login_wx_ok", "com.selvanix.h5shouyougame.ui.activity.LoginActivity", "WXLoginOk", "com.selvanix.h5shouyougame.bean.ThirdLoginBean", "bean");


        // issue 4 user centre


        // issue 5 wallet and pay
        bus("BILL_PTB", "com.selvanix.h5shouyougame.ui.fragment.BillFragment", "billPtb", "", "");
        bus("BILL_BIND_PTB", "com.selvanix.h5shouyougame.ui.fragment.BillFragment", "billBindPtb", "", "");
        bus("BILL_POINT", "com.selvanix.h5shouyougame.ui.fragment.BillFragment", "billPoint", "", "");
        bus("PayDiscount", "com.selvanix.h5shouyougame.ui.fragment.PayDiscountFragment", "BusMethod", "com.selvanix.h5shouyougame.bean.PayZheKouBean", "bean");


        // issue 6 coupons, rebates, messages
        bus("RECEVICE_COUPON_SUCCESS", "com.selvanix.h5shouyougame.ui.fragment.FullCouponUseFragment", "BusMethod", "", "");


        // issue 7 game detail, gifts, downloads
        bus("MY_COLLECT_MANGER", "com.selvanix.h5shouyougame.ui.fragment.GameCollectFragment", "Show", "", "");
        bus("MY_COLLECT_CANCEL", "com.selvanix.h5shouyougame.ui.fragment.GameCollectFragment", "Hind", "", "");
        bus("MY_GAME_MANGER", "com.selvanix.h5shouyougame.ui.fragment.GameDownFragment", "Show", "", "");
        bus("MY_GAME_CANCEL", "com.selvanix.h5shouyougame.ui.fragment.GameDownFragment", "Hind", "", "");
        bus("BTN_DELETE", "com.selvanix.h5shouyougame.ui.activity.MyGameActivity", "BusMethod", "", "");


        // issue 8 game lists and search
        bus("GAME_TYPE_SY", "com.selvanix.h5shouyougame.ui.fragment.GameGameFragment", "GameTypeSY", "", "");
        bus("GAME_TYPE_H5", "com.selvanix.h5shouyougame.ui.fragment.GameGameFragment", "GameTypeH5", "", "");
        bus("RANKING_SY", "com.selvanix.h5shouyougame.ui.fragment.GameRankingFragment", "RankingSY", "", "");
        bus("RANKING_H5", "com.selvanix.h5shouyougame.ui.fragment.GameRankingFragment", "RankingH5", "", "");
        bus("OPEN_SERVER_SY", "com.selvanix.h5shouyougame.ui.fragment.OpenServerFragment", "OpenServerSY", "", "");
        bus("OPEN_SERVER_H5", "com.selvanix.h5shouyougame.ui.fragment.OpenServerFragment", "OpenServerH5", "", "");
        bus("SOON_OPEN_SERVER_SY", "com.selvanix.h5shouyougame.ui.fragment.SoonOpenServerFragment", "OpenServerSY", "", "");
        bus("SOON_OPEN_SERVER_H5", "com.selvanix.h5shouyougame.ui.fragment.SoonOpenServerFragment", "OpenServerH5", "", "");
        bus("GAME_DISCOUNT_SY_DIS", "com.selvanix.h5shouyougame.ui.fragment.GameDiscountFragment", "GameSY", "", "");
        bus("GAME_DISCOUNT_H5_DIS", "com.selvanix.h5shouyougame.ui.fragment.GameDiscountFragment", "GameH5", "", "");
        bus("GAME_DISCOUNT_SY_FL", "com.selvanix.h5shouyougame.ui.fragment.GameFanLiFragment", "GameSY", "", "");
        bus("GAME_DISCOUNT_H5_FL", "com.selvanix.h5shouyougame.ui.fragment.GameFanLiFragment", "GameH5", "", "");
        bus("NEWS_SY", "com.selvanix.h5shouyougame.ui.fragment.NewsFragment", "NewsSY", "", "");
        bus("NEWS_H5", "com.selvanix.h5shouyougame.ui.fragment.NewsFragment", "NewsH5", "", "");
        bus("SEARCH_HISTORY", "com.selvanix.h5shouyougame.ui.activity.SearchActivity", "SearchGame", "java.lang.String", "index");


        // issue 9 points and shop
        bus("GO_SHOP", "com.selvanix.h5shouyougame.ui.activity.MainActivity", "GoShop", "", "");
        bus("GO_HOME", "com.selvanix.h5shouyougame.ui.activity.MainActivity", "GoHome", "", "");
        bus("CLOSE_JIFEN", "com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity", "colseActivity", "", "");
        bus("BACK_CONFIRM", "com.selvanix.h5shouyougame.ui.activity.ConfirmOrderActivity", "backConfirm", "com.selvanix.h5shouyougame.bean.AddressBean", "bean");
        bus("Physical_Exchange", "com.selvanix.h5shouyougame.ui.fragment.HomeShopFragment", "physicalExchange", "com.selvanix.h5shouyougame.bean.ShopBean", "bean");
        bus("Virtual_Exchange", "com.selvanix.h5shouyougame.ui.fragment.HomeShopFragment", "virtualExchange", "com.selvanix.h5shouyougame.bean.ShopBean", "bean");


        // issue 10 the start
        bus("main", "com.selvanix.h5shouyougame.ui.fragment.HomeHomeFragment", "BusMethod", "", "");
        bus("MYFRAGMENT_CLEAR", "com.selvanix.h5shouyougame.ui.fragment.HomeMyFragment", "clearData", "", "");
        bus("LOGIN_SUCCESS", "com.selvanix.h5shouyougame.ui.fragment.HomeMyFragment", "clearData", "", "");
        bus("Game_type", "com.selvanix.h5shouyougame.ui.fragment.HomeGameFragment", "BusMethod", "com.selvanix.h5shouyougame.bean.GameTypeJump", "name");


        // issue 11 skin


    }

    private static void bus(String tag, String className, String funName, String paramType, String paramName) {
        // Every subscriber is fixed as non-sticky, on the posting thread, with priority 0,
        // whatever its @Bus annotation sets; the plugin passes on the annotation's sticky flag,
        // thread mode and priority.
        BusUtils.registerBus4Test(tag, className, funName, paramType, paramName, false, "POSTING", 0);
    }
}
