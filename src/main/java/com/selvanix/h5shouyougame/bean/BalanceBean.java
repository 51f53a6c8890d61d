/*
 * Holds a list of bound platform-coin balances, one entry per game. Each BinddataBean pairs a game
 * name with its balance, both kept as strings. The outer list is whatever was last passed to
 * setBinddata.
 */
package com.selvanix.h5shouyougame.bean;

import java.util.List;

/**
 * 余额：各游戏的绑定平台币
 */
public class BalanceBean {

    /**
     * Null until setBinddata is called; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private List<BinddataBean> binddata;

    public List<BinddataBean> getBinddata() {
        return binddata;
    }

    public void setBinddata(List<BinddataBean> binddata) {
        this.binddata = binddata;
    }

    public static class BinddataBean {
        private String game_name;
        private String bind_balance;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getBind_balance() {
            return bind_balance;
        }

        public void setBind_balance(String bind_balance) {
            this.bind_balance = bind_balance;
        }
    }
}
