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

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.NewsActivity;
import com.selvanix.h5shouyougame.ui.activity.NewsDetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        assertEquals(MCUtils.getTimestamp("1767312000", "yyyy-MM-dd"), text(news, R.id.tv_time));
        click(news);
        assertEquals("202", started(a, NewsDetActivity.class, "id"));

        pager.setCurrentItem(2);
        View info = page(a.getSupportFragmentManager(), pager, 2);
        Platform.waitFor(() -> rows(info, R.id.recy_news) == 1);
        assertEquals("仙侠奇缘新版本上线", text(row(info, R.id.recy_news, 0), R.id.tv_title));

        switchKind(a.getWindow().getDecorView(), true);
        Platform.waitFor(() -> rows(events, R.id.recy_news) == 1 && "消除乐园周末活动".equals(text(row(events, R.id.recy_news, 0), R.id.tv_title)));
        Platform.waitFor(() -> shown(info, R.id.layout_nodata));
        assertEquals("~空空如也~", text(info, R.id.tv_no_data));
        c.destroy();
    }
}
