/*
 * Read-only rebate record: game name, amount and time. Each is a string that callers must parse if
 * they need numbers.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 我的返利记录
 */
public class MyRebateBean {
    private String game_name;
    private String ratio_amount;//返利数量
    private String create_time;

    public String getGame_name() {
        return game_name;
    }

    public String getRatio_amount() {
        return ratio_amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
