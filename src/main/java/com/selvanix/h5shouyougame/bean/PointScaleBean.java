/*
 * Carries a ratio and a shop point value as Strings, each with a getter and setter. Any arithmetic
 * needs a parse by the caller, and that parse fails on null or non-numeric text.
 */
package com.selvanix.h5shouyougame.bean;

public class PointScaleBean {

    private String ratio;
    private String shop_point;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getShop_point() {
        return shop_point;
    }

    public void setShop_point(String shop_point) {
        this.shop_point = shop_point;
    }
}
