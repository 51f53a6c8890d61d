/*
 * Gson parses the response body into whatever type the concrete subclass binds to T, and a
 * McResponse whose code is not 200 becomes an exception. Any other parsed object is returned
 * unchanged.
 */
package com.selvanix.h5shouyougame.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 用 Gson 按子类声明的泛型解析返回；McResponse 的 code 不是 200 时交给 onError，异常信息为服务端 msg
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    public static final int SUCCESS = 200;

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // T is read from the direct superclass's type arguments. Callers must therefore subclass
        // with a concrete type, as the anonymous callbacks in ThirdUtils do; otherwise this cast
        // fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        // An absent body returns null and skips the empty-result check below.
        if (body == null) return null;
        T data = new Gson().fromJson(body.charStream(), type);
        if (data instanceof McResponse) {
            McResponse mcResponse = (McResponse) data;
            if (mcResponse.code != SUCCESS) {
                throw new IllegalStateException(mcResponse.msg);
            }
        } else if (data == null) {
            throw new JsonParseException("返回为空");
        }
        return data;
    }
}
