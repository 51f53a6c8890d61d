package com.selvanix.h5shouyougame.bean;

/**
 * 开服表的一条：区服和它所属的游戏
 */
public class GameServerBean extends GameBean {
    /**
     * This is its own field beside the inherited getId(); the two are distinct and are not kept
     * equal here.
     */
    private String game_id;
    private String server_id;
    private String server_name;
    /**
     * Seconds as text. Parse to long before multiplying by 1000, as in GameDetBean.ServerBean.
     */
    private String start_time;//开服时间（秒）
    private int isnotice;//1已设置开服通知

    public String getGame_id() {
        return game_id;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getIsnotice() {
        return isnotice;
    }

    public void setIsnotice(int isnotice) {
        this.isnotice = isnotice;
    }
}
