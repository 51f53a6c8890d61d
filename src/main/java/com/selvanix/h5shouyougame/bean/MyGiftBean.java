/*
 * A claimed gift package as listed for the user: id, name, icon, code, claim time and version. All
 * fields are read-only strings with no setters or flags.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 我的礼包
 */
public class MyGiftBean {
    private String gift_id;
    private String gift_name;
    private String icon;
    private String novice;//礼包码
    private String create_time;
    private String giftbag_version;

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getNovice() {
        return novice;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGiftbag_version() {
        return giftbag_version;
    }

}
