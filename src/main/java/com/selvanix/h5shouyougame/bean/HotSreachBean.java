/*
 * Only a game id and name, both read-only strings; no icon or other detail is carried.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 热门搜索的游戏
 */
public class HotSreachBean {
    private String id;
    private String game_name;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }
}
