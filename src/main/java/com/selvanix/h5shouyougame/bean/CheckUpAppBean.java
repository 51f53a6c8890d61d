/*
 * Holds the app update-check result: file size, version name, version code, download location and
 * update text. Each value is kept as a String behind a plain getter and setter. Nothing here
 * parses or validates the values, so the caller must convert a version or size to a number before
 * comparing it.
 */
package com.selvanix.h5shouyougame.bean;

public class CheckUpAppBean{
    /**
     * APP_FILE_SIZE : 文件大小（KB）
     * APP_VERSION_NAME : version_name
     * APP_VERSION : version_code
     * APP_DOWNLOAD : 下载地址
     * APP_UPDATE_CONTENT : 更新内容
     */

    private String APP_FILE_SIZE;
    private String APP_VERSION_NAME;
    private String APP_VERSION;
    private String APP_DOWNLOAD;
    private String APP_UPDATE_CONTENT;

    public String getAPP_FILE_SIZE() {
        return APP_FILE_SIZE;
    }

    public void setAPP_FILE_SIZE(String APP_FILE_SIZE) {
        this.APP_FILE_SIZE = APP_FILE_SIZE;
    }

    public String getAPP_VERSION_NAME() {
        return APP_VERSION_NAME;
    }

    public void setAPP_VERSION_NAME(String APP_VERSION_NAME) {
        this.APP_VERSION_NAME = APP_VERSION_NAME;
    }

    /**
     * Returns the version code as text. Comparing two such strings as text puts "10" before "9",
     * so parse them first.
     */
    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    public String getAPP_DOWNLOAD() {
        return APP_DOWNLOAD;
    }

    public void setAPP_DOWNLOAD(String APP_DOWNLOAD) {
        this.APP_DOWNLOAD = APP_DOWNLOAD;
    }

    public String getAPP_UPDATE_CONTENT() {
        return APP_UPDATE_CONTENT;
    }

    public void setAPP_UPDATE_CONTENT(String APP_UPDATE_CONTENT) {
        this.APP_UPDATE_CONTENT = APP_UPDATE_CONTENT;
    }
}
