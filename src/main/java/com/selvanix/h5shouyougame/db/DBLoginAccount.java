/*
 * Row model for the login table: a generated id, the account name and a login timestamp.
 */
package com.selvanix.h5shouyougame.db;

public class DBLoginAccount {

    public int id = 0;
    public String account;
    public long loginTime;

}
