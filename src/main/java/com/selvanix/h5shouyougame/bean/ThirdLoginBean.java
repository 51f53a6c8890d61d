/*
 * Public id, nickname, icon and token fields for an account from a third-party login.
 */
package com.selvanix.h5shouyougame.bean;

public class ThirdLoginBean {
    public String id;
    public String nickname;
    public String icon;
    public String token;
}
