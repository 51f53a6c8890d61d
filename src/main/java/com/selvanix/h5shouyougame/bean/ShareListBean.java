/*
 * One invite record: the invited account, the coin reward and the time, each a string with a
 * getter and a setter.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 邀请好友记录：被邀请的账号、奖励、时间
 */
public class ShareListBean {

    private String user_account;
    /**
     * Reward kept as text, so it must be parsed before several records can be totalled.
     */
    private String award_coin;
    private String create_time;

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getAward_coin() {
        return award_coin;
    }

    public void setAward_coin(String award_coin) {
        this.award_coin = award_coin;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
