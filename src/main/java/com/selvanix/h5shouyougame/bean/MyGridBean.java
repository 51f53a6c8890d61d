/*
 * Data for one grid cell: a Drawable image, a name, and an unread flag that starts as false.
 */
package com.selvanix.h5shouyougame.bean;

import android.graphics.drawable.Drawable;

public class MyGridBean {
    public Drawable img;
    public String name;
    public boolean NoRead = false;
}
