package com.selvanix.h5shouyougame.bean;

/**
 * 猜你喜欢
 */
public class GassUlikeBean {
    /**
     * Not a GameBean subclass, so it cannot be passed where a GameBean is expected.
     */
    private String id;
    private String game_name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

}
