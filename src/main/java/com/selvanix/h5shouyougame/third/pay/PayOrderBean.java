/*
 * Gson fills this inside McResponse: WeChat orders fill the seven PayReq fields, and Alipay orders
 * fill orderInfo.
 */
package com.selvanix.h5shouyougame.third.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 平台下单返回：微信支付参数，或支付宝的订单串
 */
public class PayOrderBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Maps the JSON key package, which is a Java keyword.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
    /**
     * 支付宝订单串
     */
    public String orderInfo;

}
