// Stand-in for Aria (com.arialyy.aria, not served): a small working download manager, see DownloadReceiver.
package com.arialyy.aria.core;

import android.content.Context;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    private static Context context;

    /** 进程启动时调用一次：此前的监听和任务记录不再有效 */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        // This drops all task records, while Aria keeps them in its database across restarts.
        DownloadReceiver.reset();
    }

    public static Context getContext() { return context; }

    public static DownloadReceiver download(Object obj) { return new DownloadReceiver(obj); }
}
