/*
 * Detail of one gift package, together with the game data needed to launch or download that game
 * and a list of the same game's other packages. received and novice are the only top-level fields
 * with setters. Each OtherGiftBean also lets received, novice and num be changed, so claim results
 * can be written into either level in place.
 */
package com.selvanix.h5shouyougame.bean;

import java.util.List;

/**
 * 礼包详情
 */
public class GiftDetBean {
    private String game_id;
    private String icon;
    private String giftbag_name;
    private int novice_all;
    private int novice_surplus;
    private String start_time;
    /**
     * Compared as text, so callers need to test for "0" before treating the value as a time.
     */
    private String end_time;//0为永久
    private String desribe;
    private String digest;//使用说明
    private int received;//0未领取 1已领取
    private String novice;//礼包码
    private String sdk_version;
    /**
     * The launch fields below follow GameDetBean: xia_status and micro are int flags, while
     * sdk_version and the two URLs are strings.
     */
    private int xia_status;
    private int micro;
    private String micro_url;
    private String play_url;
    /**
     * Null until filled; the getter returns the stored list, so setting received or novice on one
     * of its elements changes the entry this bean holds.
     */
    private List<OtherGiftBean> otherGift;//同游戏的其他礼包

    public String getGame_id() {
        return game_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public int getNovice_all() {
        return novice_all;
    }

    public int getNovice_surplus() {
        return novice_surplus;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDesribe() {
        return desribe;
    }

    public String getDigest() {
        return digest;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public int getXia_status() {
        return xia_status;
    }

    public int getMicro() {
        return micro;
    }

    public String getMicro_url() {
        return micro_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public List<OtherGiftBean> getOtherGift() {
        return otherGift;
    }

    /**
     * 其他礼包
     */
    public static class OtherGiftBean {
        private String id;
        private String giftbag_name;
        private int novice_all;
        private int novice_surplus;
        private String desribe;
        private int received;
        private String novice;
        /**
         * Remaining count kept as a string, apart from the int novice_surplus. setNum replaces the
         * text as a whole, and nothing here keeps the two values in step, so updating one leaves
         * the other as it was.
         */
        private String num;//剩余数量

        public String getId() {
            return id;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public int getNovice_all() {
            return novice_all;
        }

        public int getNovice_surplus() {
            return novice_surplus;
        }

        public String getDesribe() {
            return desribe;
        }

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }

}
