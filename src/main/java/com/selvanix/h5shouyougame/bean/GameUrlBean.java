package com.selvanix.h5shouyougame.bean;

/**
 * 游戏下载地址
 */
public class GameUrlBean {
    /**
     * url is null when absent, so check it before opening.
     */
    private String url;
    private String game_id;

    public String getUrl() {
        return url;
    }

    public String getGame_id() {
        return game_id;
    }

}
