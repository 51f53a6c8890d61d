/*
 * Reads the channel id from the installed APK on first request and caches it in a lazily created,
 * process-wide singleton.
 */
package com.selvanix.h5shouyougame.tools;

import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道（推广员）信息：渠道包在 apk 的 META-INF/mch.properties 里写有 promote_id，官方包没有，为 "0"
 */
public class PromoteTools {
    private static PromoteTools instance;
    private String promoteId;

    public static synchronized PromoteTools getInstance() {
        if (instance == null) {
            instance = new PromoteTools();
        }
        return instance;
    }

    public String getPromoteId() {
        // Set to 0 before reading, so a missing entry or any failure leaves 0 and the APK is not
        // read again.
        if (promoteId == null) {
            promoteId = "0";
            // Requires MCUtils.con to be set; sourceDir is the installed APK path, opened as a
            // zip.
            try (ZipFile apk = new ZipFile(MCUtils.con.getApplicationInfo().sourceDir)) {
                ZipEntry entry = apk.getEntry("META-INF/mch.properties");
                if (entry != null) {
                    Properties properties = new Properties();
                    try (InputStream in = apk.getInputStream(entry)) {
                        properties.load(in);
                    }
                    // A properties file without promote_id also gives 0.
                    promoteId = properties.getProperty("promote_id", "0");
                }
            } catch (Exception e) {
                MCLog.e("PromoteTools", "读取渠道信息失败：" + e);
            }
        }
        return promoteId;
    }
}
