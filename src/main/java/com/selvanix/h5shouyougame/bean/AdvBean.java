package com.selvanix.h5shouyougame.bean;

/**
 * 轮播图：图片、类型（1 网页，2 H5 游戏，3 游戏详情）、链接或游戏 id，与启动广告相同
 */
public class AdvBean extends AppBean.APPSTARTADVBean {
}
