// Stand-in for ByteDance AppLog (analytics, not served): a plain stand-in that keeps its settings and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static boolean enableLog;
    private static InitConfig config;

    public static void setEnableLog(boolean enable) { enableLog = enable; }

    public static void init(Context context, InitConfig initConfig) { config = initConfig; }
}
