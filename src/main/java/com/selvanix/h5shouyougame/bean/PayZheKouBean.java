/*
 * A game offered with a recharge discount: id, name and discount text, each with its own setter.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 可折扣充值的游戏
 */
public class PayZheKouBean {

    private String id;
    private String game_name;
    /**
     * Text, so it must be parsed first; "8.5" divided by 10 gives the 0.85 price factor.
     */
    private String discount; //折扣，如 8.5 折

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
