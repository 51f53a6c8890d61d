package com.selvanix.h5shouyougame.bean;

import java.io.Serializable;

/**
 * 初始化接口 APP_INIT 的返回
 */
public class AppBean {
    /**
     * DEAL_OPEN : 小号交易是否开启 0关闭
     * DEAL_URL : 小号交易地址
     * APP_COPYRIGHT : 版权信息
     * share_img : 首页广告图
     * APP_SHOW_BLOCK : 显示的游戏类型 1手游 2H5
     * SERVICE_QQ : 客服QQ
     * APP_UPLOAD_SKIN : 皮肤包下载地址
     * APP_SET_COVER : 开机图
     * APP_START_ADV : 启动广告
     */
    private int DEAL_OPEN;
    private String DEAL_URL;
    private String APP_COPYRIGHT;
    private String share_img;
    /**
     * A String, even though the listed values are numbers, so code reading it compares text.
     */
    private String APP_SHOW_BLOCK;
    private String SERVICE_QQ;
    private String APP_UPLOAD_SKIN;
    private String APP_SET_COVER;
    private APPSTARTADVBean APP_START_ADV;

    public int getDEAL_OPEN() {
        return DEAL_OPEN;
    }

    public String getDEAL_URL() {
        return DEAL_URL;
    }

    public String getAPP_COPYRIGHT() {
        return APP_COPYRIGHT;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getAPP_SHOW_BLOCK() {
        return APP_SHOW_BLOCK;
    }

    public String getSERVICE_QQ() {
        return SERVICE_QQ;
    }

    public String getAPP_UPLOAD_SKIN() {
        return APP_UPLOAD_SKIN;
    }

    public String getAPP_SET_COVER() {
        return APP_SET_COVER;
    }

    public APPSTARTADVBean getAPP_START_ADV() {
        return APP_START_ADV;
    }

    /**
     * Serializable, which lets an instance travel as an Intent or Bundle extra. AdvBean extends
     * this class, so carousel items can be passed the same way.
     */
    public static class APPSTARTADVBean implements Serializable {
        /**
         * image : 广告图
         * content_type : 1网页 3游戏详情
         * url : 网址或游戏id
         */
        private String image;
        /**
         * Kept as a String, so type codes are compared as text, not as ints.
         */
        private String content_type;
        private String url;

        public String getImage() {
            return image;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getUrl() {
            return url;
        }
    }
}
