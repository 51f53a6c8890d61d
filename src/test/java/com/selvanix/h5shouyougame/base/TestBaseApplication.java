/*
 * Before the app starts, clears by reflection library state held in static fields, so each
 * Robolectric test begins as a fresh process would.
 */
package com.selvanix.h5shouyougame.base;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.BusUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 测试用的 Application（Robolectric 按 "Test" + 应用类名找到它）：每个测试里 app 的启动相当于新进程，
 * 先清掉库里按进程保存的静态状态——上个测试注册在总线上的对象、FileProvider 按旧数据目录缓存的路径、
 * ButterKnife 防连点的开关（上个测试停在点击之后时它还关着）
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            // BusUtils keeps a private singleton; its two maps are emptied in place, not replaced.
            Method getInstance = BusUtils.class.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            Object bus = getInstance.invoke(null);
            for (String name : new String[]{"mClassName_BusesMap", "mClassName_Tag_Arg4StickyMap"}) {
                Field f = BusUtils.class.getDeclaredField(name);
                f.setAccessible(true);
                ((Map<?, ?>) f.get(bus)).clear();
            }
            // sCache is a static field, so it is read with a null target.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // Sets the static flag to true so the first click in a test is not dropped.
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If any of these members is missing, app startup fails here rather than running the
            // test on stale state.
            throw new IllegalStateException(e);
        }
        // Clearing runs first, so whatever super.onCreate sets up is not wiped.
        super.onCreate();
    }
}
