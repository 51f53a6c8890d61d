/*
 * Row model for the game table; its string fields start empty rather than null, and status starts
 * at 0.
 */
package com.selvanix.h5shouyougame.db;

public class DBGame {

    public String id = "";
    public String name = "";
    public String icon = "";
    public String url = "";
    public String packageName = "";
    public int status;


}
