/*
 * Drives the ranking screen under Robolectric against the platform test server, which is started
 * once for the class. The first test waits for each ViewPager page to fill and checks which slots
 * show. It taps entries and flips the kind switch, after which every built page reloads with H5
 * games whose button reads start instead of download. The second test checks that a load-more
 * retried after a failure asks for the same page number. The third destroys the screen while a
 * ranking reply is held back, then checks that the request still completes.
 */
package com.selvanix.h5shouyougame.lists;

import static com.selvanix.h5shouyougame.lists.ListScreens.click;
import static com.selvanix.h5shouyougame.lists.ListScreens.page;
import static com.selvanix.h5shouyougame.lists.ListScreens.shown;
import static com.selvanix.h5shouyougame.lists.ListScreens.started;
import static com.selvanix.h5shouyougame.lists.ListScreens.switchKind;
import static com.selvanix.h5shouyougame.lists.ListScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.GameRankingActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void rankingsPerKindAndTheSwitchShowsH5Games() {
        ActivityController<GameRankingActivity> c = ListScreens.open(GameRankingActivity.class);
        GameRankingActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.ranking_pager);
        // 精品榜：手游只有一个精品
        View boutique = page(a.getSupportFragmentManager(), pager, 0);
        // Rankings arrive asynchronously, so this polls until the first name is filled before any
        // assertion reads the other slots.
        Platform.waitFor(() -> "星辰战纪".equals(text(boutique, R.id.tv_name_one)));
        assertEquals("下载游戏", text(boutique, R.id.btn_down_one));
        // The boutique ranking has a single game in this kind, so the second slot stays hidden.
        assertFalse(shown(boutique, R.id.tv_name_two));

        // 热门榜：按在玩人数
        pager.setCurrentItem(1);
        View hot = page(a.getSupportFragmentManager(), pager, 1);
        Platform.waitFor(() -> "仙侠奇缘".equals(text(hot, R.id.tv_name_two)));
        assertEquals("星辰战纪", text(hot, R.id.tv_name_one));
        assertFalse(shown(hot, R.id.tv_name_three));
        // The second slot opens the detail screen, and the expected game_id "2" ties the tap to
        // the second-ranked game.
        click(hot.findViewById(R.id.layout_twe));
        assertEquals("2", started(a, GameDetActivity.class, "game_id"));

        // After the switch, pages that are already built must reload, which is why the boutique
        // page is also polled below even though it is not the current page.
        switchKind(a.getWindow().getDecorView(), true);
        Platform.waitFor(() -> "三国霸业".equals(text(hot, R.id.tv_name_two)));
        assertEquals("消除乐园", text(hot, R.id.tv_name_one));
        assertEquals("开始游戏", text(hot, R.id.btn_down_one));
        Platform.waitFor(() -> "消除乐园".equals(text(boutique, R.id.tv_name_one)));
        click(hot.findViewById(R.id.btn_down_one));
        // The start button of an H5 game is expected to launch the login screen; null is passed as
        // the extra name and the return value is not used.
        started(a, LoginActivity.class, null);

        // 新游榜：按上线时间
        pager.setCurrentItem(2);
        View fresh = page(a.getSupportFragmentManager(), pager, 2);
        Platform.waitFor(() -> "三国霸业".equals(text(fresh, R.id.tv_name_one)));
        assertEquals("消除乐园", text(fresh, R.id.tv_name_two));
        c.destroy();
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        ActivityController<GameRankingActivity> c = ListScreens.open(GameRankingActivity.class);
        GameRankingActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.ranking_pager);
        View boutique = page(a.getSupportFragmentManager(), pager, 0);
        Platform.waitFor(() -> "星辰战纪".equals(text(boutique, R.id.tv_name_one)));
        // The page list is captured before the failure is arranged, so it holds the page parameter
        // of each of the two load-more requests that follow.
        List<String> pages = ListScreens.pages("GAME_Ranking");
        Platform.networkFailsOnce("GAME_Ranking");
        ListScreens.loadMore(boutique);
        ListScreens.loadMore(boutique);
        // Both requests ask for page "2", so the failed request must not advance the page counter.
        assertEquals(Arrays.asList("2", "2"), pages);
        c.destroy();
    }

    @Test
    public void leavingBeforeTheRankingArrivesDropsIt() {
        started();
        // The latch holds the first ranking reply until it is counted down, so the call is still
        // running when the activity is destroyed.
        CountDownLatch release = Platform.networkWaitsOnce("GAME_Ranking");
        ActivityController<GameRankingActivity> c = Robolectric.buildActivity(GameRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameRankingActivity.class)).setup();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits for exactly one call in flight before tearing the screen down, so the destroy
        // happens while that reply is still outstanding.
        Platform.waitFor(() -> calls.runningCallsCount() == 1);
        c.pause().stop().destroy();
        release.countDown();
        // After the reply is released, the call must finish even though its screen is gone.
        Platform.waitFor(() -> calls.runningCallsCount() == 0);
    }
}
