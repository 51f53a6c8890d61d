/*
 * Adds one settable password string to the inherited id, account and token.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 游客登录返回：登录信息加上游客账号的密码
 */
public class YKLoginBean extends UserInfo {

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
