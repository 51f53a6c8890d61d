/*
 * Row model for the search table: an id, the searched name and the time of the search.
 */
package com.selvanix.h5shouyougame.db;

public class DBSreachRecord {

    public long sreachTime;//按时间降序排列
    public int id = 0;
    public String name;

}
