/*
 * Read-only record of one trial-play game: id, name, icon, features text, play count, reward
 * amount and a web address. All fields are strings with getters only, so counts and rewards must
 * be parsed before any arithmetic.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 试玩：游戏、试玩奖励（平台币）、试玩网页
 */
public class HomeShiWanBean {
    private String game_id;
    private String game_name;
    private String icon;
    private String features;
    private String play_count;
    private String gold;
    private String url;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getFeatures() {
        return features;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getGold() {
        return gold;
    }

    public String getUrl() {
        return url;
    }
}
