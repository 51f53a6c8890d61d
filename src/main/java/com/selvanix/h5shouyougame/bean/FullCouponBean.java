/*
 * A read-only coupon record. Every field is a string with only a getter, so amounts and times must
 * be parsed by callers. Nothing in the class can fill it except code that writes the fields
 * directly.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 满减券（代金券）
 */
public class FullCouponBean {
    private String coupon_id;
    private String coupon_name;
    private String coupon_type;//0 无门槛 1 满减
    private String subtract_money;//减免金额
    private String require_money;//满多少可用
    private String remark;
    private String start_time;
    private String end_time;
    private String status;//1 已过期 2 已使用

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    /**
     * Kept as text, so comparing it with require_money needs numeric parsing; compared as strings,
     * "10" sorts before "9".
     */
    public String getSubtract_money() {
        return subtract_money;
    }

    public String getRequire_money() {
        return require_money;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }
}
