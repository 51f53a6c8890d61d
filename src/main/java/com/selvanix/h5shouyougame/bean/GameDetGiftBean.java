package com.selvanix.h5shouyougame.bean;

/**
 * 游戏详情的礼包
 */
public class GameDetGiftBean {
    private String gift_id;
    private String giftbag_name;
    private String giftbag_version;
    private String desribe;
    private int novice_all;
    private int novice_surplus;
    private int received;//0未领取 1已领取
    private String novice;//礼包码

    public String getGift_id() {
        return gift_id;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public String getGiftbag_version() {
        return giftbag_version;
    }

    public String getDesribe() {
        return desribe;
    }

    public int getNovice_all() {
        return novice_all;
    }

    public int getNovice_surplus() {
        return novice_surplus;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }

}
