/*
 * Base record for one game in list screens, extended by the discount, rebate and server-list
 * beans. Its fields are private and have only getters, so subclasses inherit the values but cannot
 * change them.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 游戏列表（分类、排行）里的一个游戏
 */
public class GameBean {
    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String sdk_version;//1手游 3H5
    private String game_size;
    private String play_num;
    private String game_tag;//逗号分隔的标签
    private String features;//一句话介绍
    private String play_url;
    /**
     * micro and xia_status are int flags, unlike the string sdk_version, so they compare with ==
     * against numbers instead of equals.
     */
    private int micro;//1微端
    private int xia_status;//0不可下载

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getGame_tag() {
        return game_tag;
    }

    public String getFeatures() {
        return features;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getMicro() {
        return micro;
    }

    public int getXia_status() {
        return xia_status;
    }
}
