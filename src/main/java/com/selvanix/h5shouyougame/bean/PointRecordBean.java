/*
 * One points-ledger entry. The first five fields have setters, while cover, good_key, nickname,
 * phone and address are getter-only, so only the first five can change after the object is filled.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 积分流水
 */
public class PointRecordBean {

    private String good_name;
    /**
     * An int, so compare with == 6; other values of this code are not explained here.
     */
    private int good_type; //6 兑换平台币
    private String game_name;
    /**
     * Amount as a string, so it must be parsed before totalling; when unset it is null, not zero.
     */
    private String pay_amount;
    private String create_time;
    private String cover;
    /**
     * Like cover and the delivery fields below, it has only a getter, so it stays null unless
     * something writes the field directly.
     */
    private String good_key;  //兑换码
    private String nickname;  //收货人
    private String phone;
    private String address;

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCover() {
        return cover;
    }

    public String getGood_key() {
        return good_key;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
