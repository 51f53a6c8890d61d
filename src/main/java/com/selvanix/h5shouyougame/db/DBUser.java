/*
 * Row model for the user table: player id, account and token, all null until set.
 */
package com.selvanix.h5shouyougame.db;

public class DBUser {

    public String id;//玩家id
    public String account;
    public String token;
}
