/*
 * Adds three discount values and two status flags to a game list entry, all as read-only strings.
 * Each status flag is read together with its matching discount value.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 折扣游戏：首充、续充、绑币折扣
 */
public class DiscountGameBean extends GameBean {
    private String promote_status;//1有首充折扣
    /**
     * Meaningful only alongside promote_status; kept as text, so it needs parsing before any
     * arithmetic.
     */
    private String first_discount;
    private String cont_status;//1有续充折扣
    private String continue_discount;
    private String discount;//绑币折扣

    public String getPromote_status() {
        return promote_status;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public String getCont_status() {
        return cont_status;
    }

    public String getContinue_discount() {
        return continue_discount;
    }

    public String getDiscount() {
        return discount;
    }
}
