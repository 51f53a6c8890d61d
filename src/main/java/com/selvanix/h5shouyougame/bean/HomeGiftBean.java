/*
 * One game in the gift center, with its list of gift packages. The two public booleans are mutable
 * state that start false and are read and written directly, not through accessors.
 */
package com.selvanix.h5shouyougame.bean;

import java.util.List;

/**
 * 礼包中心：一个游戏和它的礼包
 */
public class HomeGiftBean {
    public boolean isExpand;
    public boolean isGroupExpand;
    private String game_name;
    private String icon;
    private List<GblistBean> gblist;

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public List<GblistBean> getGblist() {
        return gblist;
    }

    /**
     * Adds nothing to GameDetGiftBean; it only gives list entries their own nested type.
     */
    public static class GblistBean extends GameDetGiftBean {
    }
}
