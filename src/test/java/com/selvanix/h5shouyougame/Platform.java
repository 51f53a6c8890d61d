package com.selvanix.h5shouyougame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/** 测试用：本进程内启动平台服务（空闲端口），把 HttpCom 指向它；等待主线程收到网络回调 */
public class Platform {
    private static PlatformServer server;

    public static synchronized PlatformServer server() {
        if (server == null) {
            try {
                server = new PlatformServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("h5shouyougame.server", server.baseUrl());
        }
        return server;
    }

    /** 本次 app 启动里，下一次请求 api 接口时网络断开（IOException），之后照常 */
    public static void networkFailsOnce(String api) {
        AtomicBoolean failed = new AtomicBoolean();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/" + api) && failed.compareAndSet(false, true)) {
                throw new IOException("network down");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /** 反复执行主线程消息，直到条件成立（最多 10 秒） */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 本次 app 启动里，下一次请求 api 接口时网络很慢：等到返回的 release 放行（最多 10 秒）才发出，之后照常 */
    public static CountDownLatch networkSlowOnce(String api) {
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean held = new AtomicBoolean();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/" + api) && held.compareAndSet(false, true)) {
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        return release;
    }
}
