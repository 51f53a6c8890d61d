package com.selvanix.h5shouyougame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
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

    /** FileProvider 按 authority 缓存根目录，而每个测试的目录不同：清掉上一个测试的 */
    public static void newFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
}
