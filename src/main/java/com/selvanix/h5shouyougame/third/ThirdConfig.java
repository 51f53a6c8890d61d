/*
 * Holds the WeChat and QQ app IDs that ThirdUtils passes to each SDK.
 */
package com.selvanix.h5shouyougame.third;

/**
 * 第三方平台参数（微信、QQ）
 */
public class ThirdConfig {
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String WX_secret = "";
    public static final String QQ_APP_ID = "100000000";
}
