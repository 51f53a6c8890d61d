package com.selvanix.h5shouyougame.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** 本包测试用：像闪屏那样打开主页，点底部按钮，读页面，等网络请求答完 */
class Start {
    private static android.app.Application startedApp;

    /** app 启动完：1 秒后建好数据库，初始化接口 APP_INIT 已回来（每个测试一次） */
    static void started() {
        if (startedApp == RuntimeEnvironment.getApplication()) return;
        startedApp = RuntimeEnvironment.getApplication();
        MCUtils.QQ = null;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Platform.waitFor(() -> MCUtils.QQ != null);
        Platform.newFileProviderRoots();
    }

    /** 启动广告图已在图片缓存里（像以前显示过）：闪屏的 2 秒内一定加载得出来 */
    static void adCached() {
        String url = Platform.server().seed.getAsJsonObject("app").getAsJsonObject("APP_START_ADV").get("image").getAsString();
        Future<?> ad = Glide.with(RuntimeEnvironment.getApplication()).downloadOnly()
                .load(url.replace("{host}", Platform.server().baseUrl())).submit();
        Platform.waitFor(ad::isDone);
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** 用 intent 打开页面；测试结束时 closeAll 关掉它们（也就注销了它们在 BusUtils 上的登记） */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    /** 用闪屏交给主页的 Intent 打开主页，等首页的数据到 */
    static MainActivity main() {
        started();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pid", android.os.Process.myPid());
        MainActivity m = open(MainActivity.class, intent);
        quiet();
        return m;
    }

    /** 点主页底部的按钮（"GO_SHOP" 之类的切换晚 150ms） */
    static void tab(Activity main, int button) {
        main.findViewById(R.id.layout_bottom).findViewById(button).performClick();
        quiet();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** 主页上某一页的界面 */
    static View page(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** 正在显示的某种对话框，没有时为 null */
    static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    /** 等所有网络请求答完、回调执行完 */
    static void quiet() {
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 列表排版后的第 position 行 */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** from 刚启动的下一个页面（须是 type） */
    static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started: " + intent);
        }
        return intent;
    }
}
