/*
 * Describes one game in a search result: id, name, type name, icon, tag, SDK version, size and
 * play count, all stored as Strings, with micro as the only int. The getters and setters copy
 * values in and out without checks. Size and play count therefore keep whatever text form the
 * source supplied.
 */
package com.selvanix.h5shouyougame.bean;

public class SreachGameBean {
    private int micro;//1为H5游戏 0为安卓游戏
    private String id;
    private String game_name;
    private String game_type_name;
    private String icon;
    private String game_tag;
    private String sdk_version;
    /**
     * Kept as text, so a size written with its unit passes through unchanged; parse it before
     * doing arithmetic.
     */
    private String game_size;
    private String play_count;


    public int getMicro() {
        return micro;
    }

    public void setMicro(int micro) {
        this.micro = micro;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_tag() {
        return game_tag;
    }

    public void setGame_tag(String game_tag) {
        this.game_tag = game_tag;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    /**
     * Returned exactly as set, and null if it was never assigned.
     */
    public String getPlay_count() {
        return play_count;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }
}
