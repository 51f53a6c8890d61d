package com.selvanix.h5shouyougame.third.pay;

/**
 * 支付参数
 */
public class PayParamBean {

    /**
     * 游戏id
     */
    public String game_id;
    /**
     * 总价
     */
    public String price;
    /**
     * code支付方式
     */
    public String code;

}
