/*
 * Plain holder for one delivery address. AddressRecyAdapter shows its four values and passes them
 * to the edit screen.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 收货地址
 */
public class AddressBean {

    private String consignee;  //收货人
    private String consignee_phone;  //收货人手机号
    /**
     * Region and detail are kept apart. The address list shows them joined with no separator, but
     * the edit screen receives them as separate extras.
     */
    private String consignee_address;  //所在地区
    private String detailed_address;  //详细地址

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }
}
