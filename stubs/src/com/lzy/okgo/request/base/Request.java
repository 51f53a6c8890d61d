// Stand-in for OkGo 3's request base: url, tag, form params (or multipart with files), run on OkHttp,
// answer converted on OkHttp's thread and handed to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) { this.url = url; }

    public R tag(Object tag) { this.tag = tag; return (R) this; }

    public R params(String key, String value, boolean... isReplace) {
        if (value == null) return (R) this;
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) urlParams.put(key, values = new ArrayList<>());
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, long value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, File file) { fileParams.put(key, file); return (R) this; }

    /** 请求头（Content-Type 仍由请求体决定，multipart 带上 boundary） */
    public R headers(String key, String value) { headers.put(key, value); return (R) this; }

    public String getUrl() { return url; }

    protected abstract okhttp3.Request buildRequest();

    protected static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * Here onStart runs on the calling thread, while OkGo posts it to the main thread. No retry is
     * made on failure.
     */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = buildRequest();
            if (!headers.isEmpty()) {
                okhttp3.Request.Builder b = request.newBuilder();
                for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
                request = b.build();
            }
        } catch (RuntimeException e) {
            deliverError(callback, e, null);
            return;
        }
        Call call = okGo.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) { deliverError(callback, e, null); }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any status outside 200–299 becomes an error before conversion. OkGo treats
                    // only 404 and codes from 500 up that way and converts other answers, such as
                    // 400.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T body = callback.convertResponse(response);
                    okGo.getDelivery().post(() -> {
                        callback.onSuccess(com.lzy.okgo.model.Response.success(body, response));
                        callback.onFinish();
                    });
                } catch (Throwable e) {
                    deliverError(callback, e, response);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Throwable e, final okhttp3.Response raw) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(com.lzy.okgo.model.Response.<T>error(e, raw));
            callback.onFinish();
        });
    }
}
