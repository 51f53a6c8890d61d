// Stand-in for OkGo 3's POST: a form body, or multipart when a file is added.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) { super(url); }

    @Override
    protected okhttp3.Request buildRequest() {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) for (String v : e.getValue()) form.add(e.getKey(), v);
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
            // Every file goes as application/octet-stream, where OkGo guesses each file's type
            // from its name.
            for (Map.Entry<String, File> e : fileParams.entrySet())
                multi.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(STREAM, e.getValue()));
            body = multi.build();
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(body).build();
    }
}
