/*
 * Shared helpers for this package's list tests. started() resets the app to a launched, signed-out
 * state; open() calls it and builds a screen, and the rest read pages, rows and texts from the
 * resulting views or click and wait. page() and row() must be called only after the pager page or
 * the list position exists, or they fail with a null pointer. pages() and loadMore() work with
 * OkGo's shared OkHttp client, so pages() changes that client for all later requests in the run.
 */
package com.selvanix.h5shouyougame.lists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.MCUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

/** 本包测试用：打开列表页，读列表的行，点击 */
class ListScreens {
    /** app 启动完（数据库已初始化，APP_INIT 已回来），未登录；手游和 H5 都显示（有切换按钮） */
    static void started() {
        // QQ is cleared first so the wait below cannot pass on a value left by an earlier test in
        // the same process.
        MCUtils.QQ = null;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Platform.waitFor(() -> MCUtils.QQ != null);
        // Deleting the stored login user signs out, so every caller starts signed out.
        SQLiteDbHelper.deleteLoginUser();
        MCUtils.gameType = "3";
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        started();
        // setup() takes the screen through create, start and resume, so its first requests have
        // been made when the caller begins waiting.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** ViewPager（FragmentPagerAdapter）第 position 页的界面 */
    static View page(FragmentManager fm, View pager, int position) {
        // Builds the tag FragmentPagerAdapter gives its pages, e.g. pager id 7 at position 2 gives
        // "android:switcher:7:2"; if that page was never instantiated this throws a
        // NullPointerException.
        return fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    static String text(View root, int id) {
        // Fails with ClassCastException if the view found under id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        // INVISIBLE and GONE both count as not shown.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 标题栏的手游 / H5 按钮 */
    static void switchKind(View root, boolean h5) {
        click(root.findViewById(h5 ? R.id.btn_h5 : R.id.btn_sy));
    }

    static int rows(View root, int listId) {
        // Counts the adapter's items, not laid-out children, so it can be above zero while the
        // list has no child views yet.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** 列表的第 position 行（先排版好） */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The list is measured 1080 wide with a height of at most 4000 and then laid out, so view
        // holders exist for the rows that fit; a position outside that height has no holder and
        // the next line throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 列表排成只放得下第一行的高度（往下滚才排第二行） */
    static RecyclerView firstRowOnly(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Uses row 0's laid-out height as the exact list height, so only row 0 is laid out.
        int height = row(root, listId, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** 上拉加载下一页，等它的请求答完 */
    static void loadMore(View root) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);  // 上一次加载的收起动画结束
        ((SmartRefreshLayout) root.findViewById(R.id.SmartRefresh)).autoLoadMore();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The load is finished once OkHttp's dispatcher has no running calls.
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** 本次 app 启动里，此后请求接口 api 时所要的页码 p（依次） */
    static List<String> pages(String api) {
        // The interceptor adds on OkHttp's threads while the test reads on the main thread, hence
        // a concurrent list.
        List<String> pages = new CopyOnWriteArrayList<>();
        // Swaps OkGo's client for a copy with one more interceptor; a second call stacks another
        // interceptor, so every list returned so far keeps filling.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // Matches on the path suffix, e.g. api NEWS_LIST matches any path ending in
            // "/NEWS_LIST".
            if (chain.request().url().encodedPath().endsWith("/" + api)) {
                // Expects the matched requests to carry a form body.
                FormBody form = (FormBody) chain.request().body();
                // Every field named p is recorded, in request order.
                for (int i = 0; i < form.size(); i++) if (form.name(i).equals("p")) pages.add(form.value(i));
            }
            // The request goes on unchanged; the interceptor only records.
            return chain.proceed(chain.request());
        }).build());
        return pages;
    }

    /** from 刚启动的页面及其 extra（没有则 null） */
    static String started(Activity from, Class<? extends Activity> type, String extra) {
        // getNextStartedActivity consumes the intent, so one started activity can be checked only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started: " + intent);
        }
        // The type check runs first even when no extra is asked for, so a null extra still asserts
        // the screen type.
        return extra == null ? null : intent.getStringExtra(extra);
    }
}
