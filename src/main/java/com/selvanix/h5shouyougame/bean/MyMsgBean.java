/*
 * One message entry that names a game and a server and carries two times, all strings with getters
 * only.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 我的消息：开服提醒
 */
public class MyMsgBean {
    private String type_name;
    private String game_name;
    private String server_name;
    /**
     * Held as a string, so any formatting or comparison needs parsing first.
     */
    private String start_time;//开服时间
    private String create_time;

    public String getType_name() {
        return type_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getCreate_time() {
        return create_time;
    }
}
