// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): a small working replacement on OkHttp 3.12.
// Only what the app calls: init, client settings, post/get requests with params, tag and cancel.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient client = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount;

    public static OkGo getInstance() { return INSTANCE; }

    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }

    public static <T> GetRequest<T> get(String url) { return new GetRequest<>(url); }

    public OkGo init(Application app) { context = app; return this; }

    public Application getContext() { return context; }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) { client = okHttpClient; return this; }

    public OkHttpClient getOkHttpClient() { return client; }

    /**
     * The cache mode, cache time and retry count are only stored here; no request reads them. OkGo
     * applies them as defaults to each request, retrying a failed call up to the count.
     */
    public OkGo setCacheMode(CacheMode mode) { cacheMode = mode; return this; }

    public OkGo setCacheTime(long time) { cacheTime = time; return this; }

    public OkGo setRetryCount(int count) { retryCount = count; return this; }

    public Handler getDelivery() { return delivery; }

    /** 取消 tag 相同的所有请求 */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    public void cancelAll() { client.dispatcher().cancelAll(); }
}
