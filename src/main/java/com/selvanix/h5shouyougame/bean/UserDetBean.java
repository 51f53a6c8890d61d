/*
 * The logged-in user's profile: account and display data, phone and identity state, a nested
 * shipping address, and four balances. Every field is getter-only, so the object reflects the
 * profile as loaded, and callers change nothing in it.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 个人资料（GET_MY_DATA）
 */
public class UserDetBean {

    private String account;
    private String nickname;
    private String head_icon;  //头像
    private String phone;  //绑定的手机号
    private String bind_phone_point;  //绑定手机送的积分
    /**
     * A string flag, so compare with "0".equals(...) rather than ==.
     */
    private String age_status;  //0 未实名认证
    private String real_name;
    private String idcard;
    /**
     * Checked as text, and both "3" and "4" mean third-party sign-in, so a test has to accept both
     * values.
     */
    private String register_way;  //注册方式，3、4 为第三方登录
    private AddressBean shop_address;  //收货地址
    /**
     * All four balances are strings, so parse them before adding; for example, "10" plus "2.5"
     * gives 12.5.
     */
    private String balance;  //平台币
    private String shop_point;  //积分
    private String award_balance;  //试玩奖励
    private String share_balance;  //邀请奖励

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getBind_phone_point() {
        return bind_phone_point;
    }

    public String getAge_status() {
        return age_status;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getRegister_way() {
        return register_way;
    }

    public AddressBean getShop_address() {
        return shop_address;
    }

    public String getBalance() {
        return balance;
    }

    public String getShop_point() {
        return shop_point;
    }

    public String getAward_balance() {
        return award_balance;
    }

    public String getShare_balance() {
        return share_balance;
    }
}
