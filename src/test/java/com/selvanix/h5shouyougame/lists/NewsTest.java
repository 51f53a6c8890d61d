/*
 * Checks NewsActivity. Each category page lists its own news, a news row opens the detail with its
 * id, and the H5 switch reloads the pages. The second test holds back a NEWS_LIST answer with a
 * latch: a mobile answer that arrives after the switch to H5 must not be added to the H5 list, and
 * a pull-to-refresh must clear the old rows before its answer comes.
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

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.NewsActivity;
import com.selvanix.h5shouyougame.ui.activity.NewsDetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void newsPerCategoryOpenTheirPageAndSwitchToH5() {
        ActivityController<NewsActivity> c = ListScreens.open(NewsActivity.class);
        NewsActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.news_viewPager);
        View events = page(a.getSupportFragmentManager(), pager, 0);
        Platform.waitFor(() -> rows(events, R.id.recy_news) == 1);
        View news = row(events, R.id.recy_news, 0);
        assertEquals("首充双倍活动", text(news, R.id.tv_title));
        // The expectation is formatted with the app's own formatter and the same pattern, so it
        // does not depend on the test machine's time zone.
        assertEquals(MCUtils.getTimestamp("1767312000", "yyyy-MM-dd"), text(news, R.id.tv_time));
        click(news);
        // Clicking the row opens NewsDetActivity with id "202".
        assertEquals("202", started(a, NewsDetActivity.class, "id"));

        // Page 2 is another category, whose single row is read below.
        pager.setCurrentItem(2);
        View info = page(a.getSupportFragmentManager(), pager, 2);
        Platform.waitFor(() -> rows(info, R.id.recy_news) == 1);
        assertEquals("仙侠奇缘新版本上线", text(row(info, R.id.recy_news, 0), R.id.tv_title));

        switchKind(a.getWindow().getDecorView(), true);
        // The row count was already 1 before the switch, so the title is also checked to see the
        // H5 news.
        Platform.waitFor(() -> rows(events, R.id.recy_news) == 1 && "消除乐园周末活动".equals(text(row(events, R.id.recy_news, 0), R.id.tv_title)));
        Platform.waitFor(() -> shown(info, R.id.layout_nodata));
        // Page 2 has no H5 news, so it shows its no-data text.
        assertEquals("~空空如也~", text(info, R.id.tv_no_data));
        c.destroy();
    }

    @Test
    public void aLateAnswerOfTheOtherKindAndARefreshLeaveNoOldNews() {
        ListScreens.started();
        // Gates the next NEWS_LIST answer; counting down the returned latch lets it through.
        CountDownLatch syAnswer = Platform.networkWaitsOnce("NEWS_LIST");
        // The screen is built here and not with open(), because open() would call started() a
        // second time after the latch has been set up.
        ActivityController<NewsActivity> c = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup();
        NewsActivity a = c.get();
        View events = page(a.getSupportFragmentManager(), a.findViewById(R.id.news_viewPager), 0);
        // 手游活动还没答复时切到 H5
        switchKind(a.getWindow().getDecorView(), true);
        // The H5 answer fills the events page while the mobile answer is still held.
        Platform.waitFor(() -> rows(events, R.id.recy_news) == 1);
        syAnswer.countDown();
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // After the late mobile answer and every other call have finished, one row remains, so the
        // late answer did not add rows to the H5 list.
        assertEquals(1, rows(events, R.id.recy_news));

        // 下拉刷新，答复未到时不再显示旧的行
        CountDownLatch answer = Platform.networkWaitsOnce("NEWS_LIST");
        ((SmartRefreshLayout) events.findViewById(R.id.SmartRefresh)).autoRefresh();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // During the refresh, both the adapter count and the laid-out children are zero, so old
        // rows are neither counted nor drawn.
        assertEquals(0, rows(events, R.id.recy_news));
        assertEquals(0, ((ViewGroup) events.findViewById(R.id.recy_news)).getChildCount());
        answer.countDown();
        Platform.waitFor(() -> rows(events, R.id.recy_news) == 1);
        // The row that returns after the refresh is the H5 news, since H5 is still selected.
        assertEquals("消除乐园周末活动", text(row(events, R.id.recy_news, 0), R.id.tv_title));
        c.destroy();
    }
}
