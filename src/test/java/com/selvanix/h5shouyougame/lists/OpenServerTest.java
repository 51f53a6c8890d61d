/*
 * Checks GameOpenServiceActivity. Its pager holds today's, coming and opened servers, a row opens
 * the game detail, and the notify button on a coming server needs a login and then records the
 * notice on the server-side user. The H5 switch empties the coming page and refills today's page.
 * One test disables download for a seed game and restores it in a finally block. The last test
 * checks that a refresh clears old rows before its answer and that resuming after a login reloads
 * the coming page for the new user.
 */
package com.selvanix.h5shouyougame.lists;

import static com.selvanix.h5shouyougame.lists.ListScreens.click;
import static com.selvanix.h5shouyougame.lists.ListScreens.page;
import static com.selvanix.h5shouyougame.lists.ListScreens.row;
import static com.selvanix.h5shouyougame.lists.ListScreens.rows;
import static com.selvanix.h5shouyougame.lists.ListScreens.shown;
import static com.selvanix.h5shouyougame.lists.ListScreens.started;
import static com.selvanix.h5shouyougame.lists.ListScreens.switchKind;
import static com.selvanix.h5shouyougame.lists.ListScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.GameOpenServiceActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OpenServerTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void todayComingAndOpenedServersAndTheComingReminder() {
        ActivityController<GameOpenServiceActivity> c = ListScreens.open(GameOpenServiceActivity.class);
        GameOpenServiceActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        View today = page(a.getSupportFragmentManager(), pager, 0);
        // Page 0 holds the servers opening today; their time text starts with the today prefix.
        Platform.waitFor(() -> rows(today, R.id.recy_game) == 1);
        View first = row(today, R.id.recy_game, 0);
        assertEquals("动作1服", text(first, R.id.tv_server));
        assertEquals("仙侠奇缘", text(first, R.id.tv_name));
        assertTrue(text(first, R.id.tv_time).startsWith("今日"));
        click(first);
        // Clicking a server row opens the detail of its game, id "2".
        assertEquals("2", started(a, GameDetActivity.class, "game_id"));

        pager.setCurrentItem(2);
        View opened = page(a.getSupportFragmentManager(), pager, 2);
        Platform.waitFor(() -> rows(opened, R.id.recy_game) == 1);
        // Page 2 is the opened-servers list.
        assertEquals("双线1服", text(row(opened, R.id.recy_game, 0), R.id.tv_server));

        // 即将开服：设置开服通知要登录
        pager.setCurrentItem(1);
        View coming = page(a.getSupportFragmentManager(), pager, 1);
        // The coming page has two servers; the first one is used for the notify flow.
        Platform.waitFor(() -> rows(coming, R.id.recy_game) == 2);
        View second = row(coming, R.id.recy_game, 0);
        assertEquals("双线2服", text(second, R.id.tv_server));
        assertEquals("通知", text(second, R.id.btn_call));
        click(second.findViewById(R.id.btn_call));
        // Signed out, the notify button opens LoginActivity and sets nothing.
        started(a, LoginActivity.class, null);
        Accounts.register(Platform.server(), "notice08", "pass0001");
        Accounts.login("notice08", "pass0001");
        click(second.findViewById(R.id.btn_call));
        // Signed in, the same button sets the notice; the toast is polled because the answer is
        // asynchronous.
        Platform.waitFor(() -> "已设置通知".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消", text(second, R.id.btn_call));
        // Server 102 is now in the user's notice set, and the button has flipped to cancel.
        assertTrue(Platform.server().users.get("notice08").serverNotices.contains("102"));

        switchKind(a.getWindow().getDecorView(), true);
        // No H5 server is coming, so the coming page shows its no-data text.
        Platform.waitFor(() -> shown(coming, R.id.layout_nodata));
        assertEquals("暂无开服信息", text(coming, R.id.tv_no_data));
        // Today's page is checked by server name, since its row count was already 1 before the
        // switch.
        Platform.waitFor(() -> rows(today, R.id.recy_game) == 1 && "乐园1服".equals(text(row(today, R.id.recy_game, 0), R.id.tv_server)));
        assertEquals("开始", text(row(today, R.id.recy_game, 0), R.id.btn_start_game));
        c.destroy();
    }

    @Test
    public void anH5ServerShownAfterADownloadDisabledGameCanBeStarted() {
        // Game index 1 owns the server in today's list, so disabling its download disables that
        // row's start button.
        JsonObject game = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list").get(1).getAsJsonObject();
        game.addProperty("xia_status", 0);
        try {
            ActivityController<GameOpenServiceActivity> c = ListScreens.open(GameOpenServiceActivity.class);
            GameOpenServiceActivity a = c.get();
            View today = page(a.getSupportFragmentManager(), a.findViewById(R.id.game_viewPager), 0);
            Platform.waitFor(() -> rows(today, R.id.recy_game) == 1);
            assertFalse(row(today, R.id.recy_game, 0).findViewById(R.id.btn_start_game).isEnabled());

            switchKind(a.getWindow().getDecorView(), true);
            Platform.waitFor(() -> rows(today, R.id.recy_game) == 1 && "乐园1服".equals(text(row(today, R.id.recy_game, 0), R.id.tv_server)));
            assertEquals("开始", text(row(today, R.id.recy_game, 0), R.id.btn_start_game));
            // The H5 server's row must have start enabled again and not keep the disabled state of
            // the row shown before it.
            assertTrue(row(today, R.id.recy_game, 0).findViewById(R.id.btn_start_game).isEnabled());
            c.destroy();
        } finally {
            // Restores the seed flag even if an assertion fails, because other tests read the same
            // seed.
            game.addProperty("xia_status", 1);
        }
    }

    @Test
    public void aRefreshAndALoginReloadTheShownServers() {
        ActivityController<GameOpenServiceActivity> c = ListScreens.open(GameOpenServiceActivity.class);
        GameOpenServiceActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        View today = page(a.getSupportFragmentManager(), pager, 0);
        Platform.waitFor(() -> rows(today, R.id.recy_game) == 1);
        // 下拉刷新，答复未到时不再显示旧的行
        CountDownLatch answer = Platform.networkWaitsOnce("GAME_SERVER");
        ((SmartRefreshLayout) today.findViewById(R.id.SmartRefresh)).autoRefresh();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Both the adapter count and the laid-out children must be zero while the refresh is
        // waiting for its answer.
        assertEquals(0, rows(today, R.id.recy_game));
        assertEquals(0, ((ViewGroup) today.findViewById(R.id.recy_game)).getChildCount());
        answer.countDown();
        Platform.waitFor(() -> rows(today, R.id.recy_game) == 1);

        // 即将开服：上拉到底（没有更多）后，登录设过开服通知的账号，回到本页时按他重新加载
        pager.setCurrentItem(1);
        View coming = page(a.getSupportFragmentManager(), pager, 1);
        Platform.waitFor(() -> rows(coming, R.id.recy_game) == 2);
        // Idles three seconds so the refresh's closing animation has ended before the load-more is
        // started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((SmartRefreshLayout) coming.findViewById(R.id.SmartRefresh)).autoLoadMore();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The load-more call has to be finished before the pause, so no answer from the earlier
        // user reaches the page afterwards.
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The screen is paused while the account changes so that resume() below is the trigger for
        // the reload.
        c.pause();
        Accounts.register(Platform.server(), "notice09", "pass0001");
        // The notice for server 102 is seeded directly on the new user, so only a reload made for
        // notice09 can show it.
        Platform.server().users.get("notice09").serverNotices.add("102");
        Accounts.login("notice09", "pass0001");
        c.resume();
        // After resume, the first coming row shows cancel, which shows that the list was loaded
        // again for notice09.
        Platform.waitFor(() -> rows(coming, R.id.recy_game) == 2 && "取消".equals(text(row(coming, R.id.recy_game, 0), R.id.btn_call)));
        c.destroy();
    }
}
