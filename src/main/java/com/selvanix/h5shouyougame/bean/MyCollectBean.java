/*
 * One favourited game: read-only game fields plus two public flags that code outside the class can
 * toggle freely.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 我的收藏
 */
public class MyCollectBean {
    /**
     * Both flags start false on every new instance. Select has a capital S, so code must use that
     * exact name to reach it.
     */
    public boolean show = false;//是否显示多选框
    public boolean Select = false;//是否选中

    private String id;
    private String game_name;
    private String icon;
    private String features;
    private String game_type_name;
    private String sdk_version;
    private String game_size;
    private String play_num;
    /**
     * The only int field here; it reads 0 when never set, and it compares with == instead of
     * equals.
     */
    private int xia_status;
    private String play_url;

    public String getId() {
        return id;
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

    public int getXia_status() {
        return xia_status;
    }

    public String getPlay_url() {
        return play_url;
    }

}
