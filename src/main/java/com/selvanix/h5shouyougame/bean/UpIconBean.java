/*
 * Wraps a single head icon String with a getter and setter; it is null until set.
 */
package com.selvanix.h5shouyougame.bean;

public class UpIconBean {

    private String head_icon;

    public String getHead_icon() {
        return head_icon;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }
}
