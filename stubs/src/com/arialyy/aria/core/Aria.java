// Stand-in for Aria (com.arialyy.aria, not served): a small working download manager, see DownloadReceiver.
package com.arialyy.aria.core;

import android.content.Context;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    private static Context context;

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static Context getContext() { return context; }

    public static DownloadReceiver download(Object obj) { return new DownloadReceiver(obj); }
}
