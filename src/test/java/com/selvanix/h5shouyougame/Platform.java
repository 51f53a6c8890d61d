/*
 * Test harness for the in-process platform. server() lazily starts one server per JVM on a free
 * port and publishes its base URL. The answerOnce, networkFailsOnce and networkWaitsOnce calls
 * each rebuild OkGo's client with one more interceptor on top of the earlier ones. Each
 * interceptor acts on the first matching request only and passes everything else through. waitFor
 * pumps the main looper until a condition holds.
 */
package com.selvanix.h5shouyougame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import platform.PlatformServer;

/** 测试用：本进程内启动平台服务（空闲端口），把 HttpCom 指向它；等待主线程收到网络回调 */
public class Platform {
    private static PlatformServer server;

    /**
     * Synchronized so that concurrent first callers start only one server.
     */
    public static synchronized PlatformServer server() {
        if (server == null) {
            try {
                // Port 0 lets the OS choose a free port.
                server = new PlatformServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Set after start so the URL carries the real chosen port.
            System.setProperty("h5shouyougame.server", server.baseUrl());
        }
        return server;
    }

    /** 本次 app 启动里，下一次请求 api 接口时网络断开（IOException），之后照常 */
    public static void networkFailsOnce(String api) {
        answerOnce(api, null);
    }

    /** 本次 app 启动里，下一次请求 api 接口时平台答这段 JSON（null 为网络断开），之后照常 */
    public static void answerOnce(String api, String json) {
        AtomicBoolean done = new AtomicBoolean();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            // Matches on the path suffix, so api "login" would also match a path ending in
            // /user/login. compareAndSet lets exactly one request through this branch even under
            // concurrency.
            if (!request.url().encodedPath().endsWith("/" + api) || !done.compareAndSet(false, true)) {
                return chain.proceed(request);
            }
            // Throwing IOException makes OkHttp report a network failure to the callback.
            if (json == null) throw new IOException("network down");
            // A synthetic 200 with the given JSON that never reaches the server.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        }).build());
    }

    /** 本次 app 启动里，下一次请求 api 接口等到返回的 latch 放行（countDown）才发出，之后照常 */
    public static CountDownLatch networkWaitsOnce(String api) {
        CountDownLatch go = new CountDownLatch(1);
        AtomicBoolean waited = new AtomicBoolean();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/" + api) && waited.compareAndSet(false, true)) {
                try {
                    // Waits at most 10 seconds; the timeout result is ignored, so the request
                    // proceeds anyway after that.
                    go.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interrupt becomes an IOException so the call fails like a network error.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        return go;
    }

    /** 反复执行主线程消息，直到条件成立（最多 30 秒：机器忙时网络回调会慢） */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idle runs queued main-thread tasks, such as callbacks posted from network threads;
            // the sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle flushes tasks queued in the same pass that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
