// Stand-in for OkGo 3's logging interceptor: logs request line, status and (at BODY) the answer's text.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) { logger = Logger.getLogger(tag); }

    public void setPrintLevel(Level level) { printLevel = level; }

    public void setColorLevel(java.util.logging.Level level) { colorLevel = level; }

    /**
     * At HEADERS this logs the same lines as BASIC. BODY adds at most 64 KiB of the answer's text.
     * OkGo's interceptor also prints the request and response headers and the request body.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        String line = "<-- " + response.code() + " " + request.url();
        if (printLevel == Level.BODY) line += " " + response.peekBody(64 * 1024).string();
        logger.log(colorLevel, line);
        return response;
    }
}
