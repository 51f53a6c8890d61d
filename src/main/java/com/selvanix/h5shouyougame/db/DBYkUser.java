/*
 * Row model for the ykuser table: id, account and pass, all null until set.
 */
package com.selvanix.h5shouyougame.db;

public class DBYkUser {
    public String id;
    public String account;
    public String pass;
}
