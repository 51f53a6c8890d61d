/*
 * Full detail for one game: basic info, screenshots, collect state, download and play links, gift
 * and trade counts, a nested welfare block and the open-server list. Only collect_status and a
 * server's isnotice have setters. Those are the only two values that code outside these classes
 * can change after the object is filled.
 */
package com.selvanix.h5shouyougame.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情
 */
public class GameDetBean {
    private String id;
    private String game_name;
    private String icon;
    private String sdk_version;//1安卓 3H5
    private String game_type_name;
    private String game_size;
    private String play_num;
    private String game_tag;//标签，逗号分隔
    private String introduction;
    /**
     * Null until filled; the getter returns the stored list itself, not a copy.
     */
    private List<String> screenshots;//截图
    private String vip_img;
    /**
     * A string flag, so compare with "1".equals(...) rather than ==. It is the only string field
     * here with a setter, so its value can be switched between its two states in place.
     */
    private String collect_status;//0未收藏 1已收藏
    private int xia_status;//0已下架
    private int micro;//1有微端
    private String micro_url;
    private String play_url;
    /**
     * Plain int counts; a field that is never set reads as 0, not null.
     */
    private int gameGiftCount;
    private int tradeCount;
    /**
     * Null when not filled, and getFuli returns the nested object as stored, so reading rebate or
     * huodong through it needs a null check first.
     */
    private FuliBean fuli;
    /**
     * Typed as ArrayList rather than List, so the getter hands callers the concrete list type with
     * its index access.
     */
    private ArrayList<ServerBean> server;//开服

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getGame_tag() {
        return game_tag;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }

    public String getVip_img() {
        return vip_img;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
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

    public int getGameGiftCount() {
        return gameGiftCount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public FuliBean getFuli() {
        return fuli;
    }

    public ArrayList<ServerBean> getServer() {
        return server;
    }

    /**
     * 福利
     */
    public static class FuliBean {
        /**
         * Both discounts are strings with no setter, so they stay as loaded and need parsing
         * before any calculation.
         */
        private String first_discont;//首充折扣
        private String continue_discount;//续充折扣
        /**
         * Wraps a single text value, so the rebate rule comes through as display text, not as
         * numbers.
         */
        private RebateBean rebate;
        private List<HuodongBean> huodong;

        public String getFirst_discont() {
            return first_discont;
        }

        public String getContinue_discount() {
            return continue_discount;
        }

        public RebateBean getRebate() {
            return rebate;
        }

        public List<HuodongBean> getHuodong() {
            return huodong;
        }

        /**
         * 返利
         */
        public static class RebateBean {
            /**
             * The only field in RebateBean, returned as-is.
             */
            private String set_text;

            public String getSet_text() {
                return set_text;
            }

        }

        /**
         * 活动：wap_gg公告 wap_huodong活动 wap_glue攻略 wap_zixun资讯
         */
        public static class HuodongBean {
            private String id;
            private String title;
            /**
             * Compared as text against the four key strings listed for this class; any other value
             * matches none of them.
             */
            private String category;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCategory() {
                return category;
            }

        }

    }

    /**
     * 开服
     */
    public static class ServerBean {
        private String id;
        private String server_name;
        /**
         * Whole seconds held as a string, so converting to milliseconds means parsing and
         * multiplying by 1000; for example, "120" becomes 120000.
         */
        private String start_time;//秒
        /**
         * is_start and isnotice are int flags, but only isnotice has a setter, so a reminder can
         * be marked in place while the open state stays as loaded.
         */
        private int is_start;//1已开服
        private int isnotice;//1已设置通知

        public String getId() {
            return id;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getIs_start() {
            return is_start;
        }

        public int getIsnotice() {
            return isnotice;
        }

        public void setIsnotice(int isnotice) {
            this.isnotice = isnotice;
        }

    }

}
