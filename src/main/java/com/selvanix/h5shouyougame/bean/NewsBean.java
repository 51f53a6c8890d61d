/*
 * Minimal article entry with id, title and creation time, all read-only strings with no setters.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 活动、公告、资讯、攻略的一条
 */
public class NewsBean {
    private String id;
    private String title;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
