/*
 * Two per-channel switch strings with getters and setters. Compare with "1".equals(value), so that
 * a null field reads as not "1" instead of throwing.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 开启的支付方式："1" 开启
 */
public class PayWayBean {

    private String alipay;
    private String weixin;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
