package com.selvanix.h5shouyougame.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** 本包测试用：按 app 的方式打开游戏详情，读写界面 */
class GameScreens {
    /** 打开游戏详情（"game_id"），等到头部填好 */
    static ActivityController<GameDetActivity> detail(String gameId) {
        started();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", gameId);
        ActivityController<GameDetActivity> c = Robolectric.buildActivity(GameDetActivity.class, intent).setup();
        Platform.waitFor(() -> !text(c.get(), R.id.tv_game_name).isEmpty());
        return c;
    }

    private static Application startedApp;

    /** 等 app 启动完：1 秒后才初始化数据库，启动接口 APP_INIT 已回来；未登录，没有下载过游戏（每个测试一次，先于登录） */
    static void started() {
        if (startedApp == RuntimeEnvironment.getApplication()) return;
        startedApp = RuntimeEnvironment.getApplication();
        MCUtils.QQ = null;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Platform.waitFor(() -> MCUtils.QQ != null);
        SQLiteDbHelper.deleteLoginUser();
        SQLiteDbHelper.deleteAllGames();
        Platform.newFileProviderRoots();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** 列表的第 position 行（先排版好） */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** activity 里某一页 fragment 的界面 */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** 打开 from 刚启动的下一个页面 */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** X5 网页（内核未加载时内部是系统 WebView）最后加载的地址 */
    static String loadedUrl(Activity web) {
        return shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.tx_webview)).getView()).getLastLoadedUrl();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
