/*
 * Wraps Android error and warning logging so messages are written only while HttpCom.isDebug is
 * true.
 */
package com.selvanix.h5shouyougame.tools;

import android.util.Log;

import com.selvanix.h5shouyougame.http.HttpCom;

public class MCLog {
    public static void e(String tag, String msg) {
        if (HttpCom.isDebug)
            Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (HttpCom.isDebug)
            Log.w(tag, msg);
    }
}
