/*
 * Read-only share payload: title, body text, icon and two addresses, one for registration and one
 * for the home page, with getters only.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 分享信息
 */
public class ShareBean {
    private String title;
    private String content;
    private String icon;
    private String register_url;
    private String home_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getRegister_url() {
        return register_url;
    }

    public String getHome_url() {
        return home_url;
    }
}
