package com.selvanix.h5shouyougame.bean;

/**
 * 游戏分类
 */
public class GameTypeBean {
    /**
     * id is text, so compare it with equals, not ==.
     */
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
