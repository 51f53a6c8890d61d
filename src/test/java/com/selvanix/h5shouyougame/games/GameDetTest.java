/*
 * Robolectric tests of the game detail screen against the fake server. They open a game through
 * GameScreens.detail, read the header and the tab fragments' views, and click through collecting,
 * sharing, server notices, news, account trades and starting an H5 game. Several tests compare
 * logged-out and logged-in behaviour by registering and logging in through Accounts midway, then
 * checking both the screen and the server's per-user records. MCUtils.SMALL_ACCOUNT_IS_OPEN is a
 * static switch that decides whether the trade tab exists, so the two tests that depend on it set
 * it before opening the screen.
 */
package com.selvanix.h5shouyougame.games;

import static com.selvanix.h5shouyougame.games.GameScreens.click;
import static com.selvanix.h5shouyougame.games.GameScreens.detail;
import static com.selvanix.h5shouyougame.games.GameScreens.loadedUrl;
import static com.selvanix.h5shouyougame.games.GameScreens.next;
import static com.selvanix.h5shouyougame.games.GameScreens.page;
import static com.selvanix.h5shouyougame.games.GameScreens.row;
import static com.selvanix.h5shouyougame.games.GameScreens.rows;
import static com.selvanix.h5shouyougame.games.GameScreens.text;
import static com.selvanix.h5shouyougame.games.GameScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.NewsDetActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountTransactionActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.fragment.GameDetDetailFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameDetServerFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameDetTransactionFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameDetTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void detailFillsHeaderAndDetailTabAndTabsSwitch() {
        GameScreens.started();
        // With trading switched off the pager has 3 pages and the trade tab button is gone; the
        // transaction test switches it on and sees 4.
        MCUtils.SMALL_ACCOUNT_IS_OPEN = false;
        ActivityController<GameDetActivity> c = detail("1");
        GameDetActivity a = c.get();
        assertEquals("星辰战纪", text(a, R.id.tv_title));
        assertEquals("角色扮演", text(a, R.id.tv_type));
        // 64.0KB is 65536 / 1024, the same byte count DownloadTest finds in game 1's downloaded
        // file.
        assertEquals("64.0KB", text(a, R.id.tv_size));
        assertEquals("2", text(a, R.id.tv_tab_gift_num));
        assertEquals("5折", text(a, R.id.tv_discount));
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.tag_label)).getChildCount());
        assertEquals("收藏", text(a, R.id.tv_collect));
        assertEquals("下载游戏", text(a, R.id.game_progressbar_much));

        View det = page(a, GameDetDetailFragment.class);
        ViewGroup images = det.findViewById(R.id.gameInfo_ImagesLayout);
        // The images and the you-may-like list arrive after the header, so both are awaited before
        // exact counts are checked; the long description is cut with an ellipsis.
        Platform.waitFor(() -> rows(det, R.id.recy_ulike) == 1 && images.getChildCount() > 0);
        assertEquals(2, images.getChildCount());
        assertTrue(text(det, R.id.tv_game_con).endsWith("..."));
        assertEquals(3, rows(det, R.id.recy_act));
        assertEquals("仙侠奇缘", text(row(det, R.id.recy_ulike, 0), R.id.tv_name));
        assertEquals("单日充值满100元返10%", text(det, R.id.tv_fanli_msg));

        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.tab_btn_transaction).getVisibility());
        // With three pages, the server tab selects page 2 and shows tab_xian_3, and the gift tab
        // selects page 1.
        click(a, R.id.tab_btn_server);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_xian_3).getVisibility());
        click(a, R.id.tab_btn_gift);
        assertEquals(1, pager.getCurrentItem());
        c.destroy();
    }

    @Test
    public void collectFollowsTheStateAndIsRefusedLoggedOut() {
        GameScreens.started();
        // Collecting game 3 while logged out fails, the failure is logged under 收藏接口失败, and the
        // label stays 收藏.
        ActivityController<GameDetActivity> out = detail("3");
        click(out.get(), R.id.btn_collect);
        Platform.waitFor(() -> !ShadowLog.getLogsForTag("收藏接口失败").isEmpty());
        assertEquals("收藏", text(out.get(), R.id.tv_collect));
        out.destroy();

        // After registering and logging in, each click toggles both the label and the user's
        // collects on the server, first adding game 3 and then removing it.
        Accounts.register(Platform.server(), "collect01", "pass0001");
        Accounts.login("collect01", "pass0001");
        ActivityController<GameDetActivity> c = detail("3");
        GameDetActivity a = c.get();
        click(a, R.id.btn_collect);
        Platform.waitFor(() -> text(a, R.id.tv_collect).equals("取消收藏"));
        assertEquals("已收藏", toast());
        assertTrue(Platform.server().users.get("collect01").collects.contains("3"));
        click(a, R.id.btn_collect);
        Platform.waitFor(() -> text(a, R.id.tv_collect).equals("收藏"));
        assertTrue(Platform.server().users.get("collect01").collects.isEmpty());
        c.destroy();
    }

    @Test
    public void collectBeforeTheDetailArrivedDoesNothing() {
        GameScreens.started();
        Accounts.register(Platform.server(), "collect02", "pass0001");
        Accounts.login("collect02", "pass0001");
        // 网络断开：详情页和它的详情页签都没拿到详情
        Platform.networkFailsOnce("GAME_DET");
        Platform.networkFailsOnce("GAME_DET");
        // The screen is built directly instead of through detail(), whose wait for a filled header
        // would never end here.
        ActivityController<GameDetActivity> c = Robolectric.buildActivity(GameDetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", "3")).setup();
        Platform.waitFor(() -> ShadowLog.getLogsForTag("获取游戏详情失败").size() == 2);
        click(c.get(), R.id.btn_collect);
        // Once OkGo's dispatcher has no running calls, any request the click sent has finished, so
        // empty collects means no collect reached the server.
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertTrue(Platform.server().users.get("collect02").collects.isEmpty());
        c.destroy();
    }

    @Test
    public void shareOpensTheSharePage() {
        GameScreens.started();
        // shareBean is cleared first so that the URL compared afterwards is the one set during
        // this click's share flow.
        MCUtils.shareBean = null;
        ActivityController<GameDetActivity> c = detail("1");
        click(c.get(), R.id.btn_share);
        // The share page is started only later, so the started activity is awaited before next()
        // consumes it.
        Platform.waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        WebViewActivity web = next(c.get(), WebViewActivity.class).get();
        assertEquals(MCUtils.shareBean.getHome_url(), loadedUrl(web));
        c.destroy();
    }

    @Test
    public void serverTabSetsOpeningNoticesAndNewsOpenTheirPage() {
        GameScreens.started();
        Accounts.register(Platform.server(), "notice01", "pass0001");
        Accounts.login("notice01", "pass0001");
        ActivityController<GameDetActivity> c = detail("1");
        GameDetActivity a = c.get();
        click(a, R.id.tab_btn_server);
        View servers = page(a, GameDetServerFragment.class);
        // Three servers are listed, and the first shows 已开服. Setting a notice on the second, 双线2服,
        // shows a toast, flips its button to 取消 and stores server id 102 for the user.
        Platform.waitFor(() -> rows(servers, R.id.recyclerView) == 3);
        assertEquals("已开服", text(row(servers, R.id.recyclerView, 0), R.id.btn_tv_seting));
        View second = row(servers, R.id.recyclerView, 1);
        assertEquals("双线2服", text(second, R.id.tv_server));
        click(second.findViewById(R.id.btn_tv_seting));
        Platform.waitFor(() -> "已设置通知".equals(toast()));
        assertEquals("取消", text(second, R.id.btn_tv_seting));
        assertTrue(Platform.server().users.get("notice01").serverNotices.contains("102"));

        View det = page(a, GameDetDetailFragment.class);
        // Row 1 of the activity list is labelled 活动 and opens NewsDetActivity on NEWS_DET with
        // /id/202 appended.
        Platform.waitFor(() -> rows(det, R.id.recy_act) == 3);
        assertEquals("活动", text(row(det, R.id.recy_act, 1), R.id.tv_lab));
        click(row(det, R.id.recy_act, 1));
        NewsDetActivity news = next(a, NewsDetActivity.class).get();
        assertEquals(HttpCom.NEWS_DET + "/id/202", loadedUrl(news));
        c.destroy();
    }

    @Test
    public void transactionTabShowsTradesWhenOpenAndSellNeedsLogin() {
        GameScreens.started();
        MCUtils.SMALL_ACCOUNT_IS_OPEN = true;
        ActivityController<GameDetActivity> c = detail("1");
        GameDetActivity a = c.get();
        // With trading on, the pager gains a fourth page and the tab shows a count of 1.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("1", text(a, R.id.tv_tab_transaction_num));
        click(a, R.id.tab_btn_transaction);
        View trades = page(a, GameDetTransactionFragment.class);
        Platform.waitFor(() -> rows(trades, R.id.recyclerView) == 1);
        View trade = row(trades, R.id.recyclerView, 0);
        assertEquals("80级法师满装备", text(trade, R.id.tv_title));
        assertEquals("累充¥648", text(trade, R.id.tv_leichong));
        // Selling while logged out opens LoginActivity. Reading that intent here consumes it, so
        // the next() calls after login see only their own pages.
        click(trades.findViewById(R.id.btn_tv_sell));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Accounts.register(Platform.server(), "trade01", "pass0001");
        Accounts.login("trade01", "pass0001");
        // The trade row view was read before login and is reused. Logged in, selling opens
        // SMALL_ACCOUNT_URL, and buying opens trade 301 under /app/SMALL_ACCOUNT on the server.
        click(trades.findViewById(R.id.btn_tv_sell));
        assertEquals(MCUtils.SMALL_ACCOUNT_URL, loadedUrl(next(a, SmallAccountTransactionActivity.class).get()));
        click(trade.findViewById(R.id.btn_buy));
        assertEquals(Platform.server().baseUrl() + "/app/SMALL_ACCOUNT/id/301", loadedUrl(next(a, SmallAccountTransactionActivity.class).get()));
        c.destroy();
    }

    @Test
    public void h5GamePlaysInTheWebViewAfterLogin() {
        GameScreens.started();
        ActivityController<GameDetActivity> c = detail("3");
        GameDetActivity a = c.get();
        // For game 3 the size field shows a player count and the button starts play. Logged out,
        // the button goes to LoginActivity; logged in, it opens LoadH5GameActivity at
        // /app/H5_GAME/id/3.
        assertEquals("5600人在玩", text(a, R.id.tv_size));
        assertEquals("开始游戏", text(a, R.id.game_progressbar_much));
        click(a, R.id.game_progressbar_much);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Accounts.register(Platform.server(), "h5play01", "pass0001");
        Accounts.login("h5play01", "pass0001");
        click(a, R.id.game_progressbar_much);
        LoadH5GameActivity game = next(a, LoadH5GameActivity.class).get();
        assertEquals(Platform.server().baseUrl() + "/app/H5_GAME/id/3", loadedUrl(game));
        c.destroy();
    }
}
