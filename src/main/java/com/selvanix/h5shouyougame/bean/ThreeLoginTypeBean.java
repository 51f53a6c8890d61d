/*
 * Holds three login switch values. The first two are Strings, so callers compare them by string
 * equality, while the third is an int compared as a number. Until set, the fields stay null and 0.
 */
package com.selvanix.h5shouyougame.bean;

public class ThreeLoginTypeBean {

    private String qq_switch;
    private String wx_switch;
    private int yk_switch;

    public String getQq_switch() {
        return qq_switch;
    }

    public void setQq_switch(String qq_switch) {
        this.qq_switch = qq_switch;
    }

    public String getWx_switch() {
        return wx_switch;
    }

    public void setWx_switch(String wx_switch) {
        this.wx_switch = wx_switch;
    }

    public int getYk_switch() {
        return yk_switch;
    }

    public void setYk_switch(int yk_switch) {
        this.yk_switch = yk_switch;
    }
}
