package com.selvanix.h5shouyougame.http;

import java.io.Serializable;

/**
 * 平台接口的统一返回：code 为 200 时成功，否则 msg 为失败原因
 */
public class McResponse<T> implements Serializable {
    public int code;
    public String msg;
    /**
     * Gson fills data with the type argument given in the JsonCallback subclass.
     */
    public T data;
}
