/*
 * One points-shop item. It implements Serializable so it can pass through Java serialization; with
 * no serialVersionUID declared, the runtime computes one from the class shape.
 */
package com.selvanix.h5shouyougame.bean;

import java.io.Serializable;

/**
 * 积分商城商品
 */
public class ShopBean implements Serializable {

    private String id;
    private String good_name;
    private int good_type;  //1 实物 2 虚拟
    /**
     * Points cost held as text, so it must be parsed before comparing it with a user's points.
     */
    private String price;   //所需积分
    private String cover;
    private String good_info;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public int getGood_type() {
        return good_type;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public String getGood_info() {
        return good_info;
    }
}
