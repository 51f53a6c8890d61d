/*
 * Mutable state for one download: status code, bytes done, total size, percent, id and url, plus
 * two UI flags, all as public fields.
 */
package com.selvanix.h5shouyougame.bean;

public class DownStatusBean {

    public int status;
    public long currentProgress;
    public long fileSize;
    public String id;//如果想更新多个地方，id用来做记录，其余自定义
    public boolean show = false;//可以用于标识是否显示按钮
    public boolean Select = false;//可以用于做删除等多选操作的标识
    public int Percent;//百分比
    public String url;//可以用于启动
}
