/*
 * One trading listing: icon, title, recharge total, price, server name and a web address. All
 * fields are read-only strings, so prices and totals need parsing before any comparison.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 小号交易
 */
public class TransactionBean {
    private String icon;
    private String title;
    private String accumulation;//累充
    private String price;
    private String server_name;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getAccumulation() {
        return accumulation;
    }

    public String getPrice() {
        return price;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getUrl() {
        return url;
    }

}
