/*
 * Tests the rebate and message lists, which show ten rows per page and an empty-state layout when
 * the user has none. Each test registers and logs in a user with login, seeds rebates or notices
 * on the server with CouponApi, and opens the screen with open. It then pages with loadMore, which
 * drives the SmartRefreshLayout with main-looper time before and after. Row text is read with
 * CouponTest.text, which lays the list out first.
 */
package com.selvanix.h5shouyougame.coupons;

import static com.selvanix.h5shouyougame.coupons.CouponTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.MyMsgActivity;
import com.selvanix.h5shouyougame.ui.activity.MyRebateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import platform.CouponApi;
import platform.PlatformServer;
import platform.User;

@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * Every account uses the same password; the returned server user is what CouponApi seeds data
     * for.
     */
    static User login(String account) {
        Accounts.register(Platform.server(), account, "secret01");
        Accounts.login(account, "secret01");
        return Platform.server().users.get(account);
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** 上拉加载下一页 */
    static void loadMore(Activity activity) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);  // 上一次加载的收起动画结束
        ((SmartRefreshLayout) activity.findViewById(R.id.SmartRefresh)).autoLoadMore();
        // Looper time after the call lets the load request go out; callers still wait for the new
        // count.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void rebatesPageAndShowAmounts() {
        PlatformServer server = Platform.server();
        User user = login("rebate01");
        // This rebate never appears: only the twelve below are counted, ten on the first page and
        // two after loading more.
        CouponApi.rebate(server, user, "不返利的游戏", 100);
        // Amounts run from 100 to 1200 in steps of 100; the newest is listed first at a tenth of
        // its amount, so row 0 reads +120 and row 11 reads +10.
        for (int i = 1; i <= 12; i++) CouponApi.rebate(server, user, "仙剑奇缘", i * 100);
        MyRebateActivity activity = open(MyRebateActivity.class);
        RecyclerView list = activity.findViewById(R.id.game_recy);
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("+120", text(list, 0, R.id.tv_price));
        assertEquals("仙剑奇缘", text(list, 0, R.id.tv_remark));
        loadMore(activity);
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("+10", text(list, 11, R.id.tv_price));
        loadMore(activity);  // 没有更多：列表保持
        assertEquals(View.VISIBLE, activity.findViewById(R.id.SmartRefresh).getVisibility());
    }

    @Test
    public void noRebatesShowsEmptyState() {
        login("rebate02");
        Activity activity = open(MyRebateActivity.class);
        View nodata = activity.findViewById(R.id.layout_nodata);
        // The empty layout appears only after the answer, so it is awaited.
        Platform.waitFor(() -> nodata.getVisibility() == View.VISIBLE);
        assertEquals("暂无返利记录", ((TextView) activity.findViewById(R.id.tv_no_data)).getText().toString());
    }

    @Test
    public void messagesPageAndEmptyState() {
        PlatformServer server = Platform.server();
        User user = login("message01");
        // Eleven notices for servers 1 to 11, all with the same time in seconds; the last one
        // added is shown first.
        for (int i = 1; i <= 11; i++) CouponApi.notice(server, user, "三国志H5", "双线" + i + "服", 1798761600L);
        MyMsgActivity activity = open(MyMsgActivity.class);
        RecyclerView list = activity.findViewById(R.id.recy_msg);
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("开服提醒", text(list, 0, R.id.tv_name));
        // The expected text is built with MCUtils.timeToHour from the same timestamp passed as a
        // string, so it follows the app's own formatting.
        assertEquals("《三国志H5》 - 双线11服将于" + MCUtils.timeToHour("1798761600") + "开服，快点去玩吧！", text(list, 0, R.id.tv_msg));
        loadMore(activity);
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Logging in a second user with no notices shows the empty state.
        login("message02");
        Activity empty = open(MyMsgActivity.class);
        Platform.waitFor(() -> empty.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", ((TextView) empty.findViewById(R.id.tv_no_data)).getText().toString());
    }

    /** 网络慢时下拉刷新，还没答就往下滑：不崩溃，答了显示第一页 */
    @Test
    public void scrollingWhileTheRefreshIsAnsweredSlowly() {
        PlatformServer server = Platform.server();
        User user = login("message03");
        for (int i = 1; i <= 10; i++) CouponApi.notice(server, user, "三国志H5", "双线" + i + "服", 1798761600L);
        MyMsgActivity activity = open(MyMsgActivity.class);
        RecyclerView list = activity.findViewById(R.id.recy_msg);
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(list.getChildCount() < 10);  // 一屏放不下十条
        // Holds the next MY_MSG request open until reply.countDown().
        CountDownLatch reply = Platform.networkWaitsOnce("MY_MSG");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((SmartRefreshLayout) activity.findViewById(R.id.SmartRefresh)).autoRefresh();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Scrolls 2000 px while the refresh is still unanswered; the test fails if this throws,
        // and after the answer the first page must show again.
        list.scrollBy(0, 2000);
        reply.countDown();
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // After the refresh, row 0 is the newest notice, server 10.
        assertEquals("《三国志H5》 - 双线10服将于" + MCUtils.timeToHour("1798761600") + "开服，快点去玩吧！", text(list, 0, R.id.tv_msg));
    }
}
