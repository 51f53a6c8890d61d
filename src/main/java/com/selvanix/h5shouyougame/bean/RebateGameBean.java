package com.selvanix.h5shouyougame.bean;

/**
 * 有充值返利的游戏
 */
public class RebateGameBean extends GameBean {
}
