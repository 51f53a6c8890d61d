/*
 * One coin-flow record with game, amount, remark and time. Unlike the read-only beans, every field
 * here has a setter, so records can be built or edited in code as well as loaded.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 平台币、绑定平台币流水
 */
public class PTBRecordBean {

    private String game_name;
    /**
     * Amount kept as text, so sums need numeric parsing; adding "1.5" and "2" as strings gives
     * "1.52".
     */
    private String pay_amount;
    private String remark;
    private String create_time;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
