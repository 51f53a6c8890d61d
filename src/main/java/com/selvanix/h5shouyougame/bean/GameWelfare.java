/*
 * Plain holder for a welfare entry: its content text, an id and an integer type, as public fields.
 */
package com.selvanix.h5shouyougame.bean;

public class GameWelfare {
    public String con;
    public String id;
    public int type;
}
