package com.selvanix.h5shouyougame.lists;

import static com.selvanix.h5shouyougame.lists.ListScreens.click;
import static com.selvanix.h5shouyougame.lists.ListScreens.page;
import static com.selvanix.h5shouyougame.lists.ListScreens.shown;
import static com.selvanix.h5shouyougame.lists.ListScreens.started;
import static com.selvanix.h5shouyougame.lists.ListScreens.switchKind;
import static com.selvanix.h5shouyougame.lists.ListScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.GameRankingActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        Platform.waitFor(() -> "星辰战纪".equals(text(boutique, R.id.tv_name_one)));
        assertEquals("下载游戏", text(boutique, R.id.btn_down_one));
        assertFalse(shown(boutique, R.id.tv_name_two));

        // 热门榜：按在玩人数
        pager.setCurrentItem(1);
        View hot = page(a.getSupportFragmentManager(), pager, 1);
        Platform.waitFor(() -> "仙侠奇缘".equals(text(hot, R.id.tv_name_two)));
        assertEquals("星辰战纪", text(hot, R.id.tv_name_one));
        assertFalse(shown(hot, R.id.tv_name_three));
        click(hot.findViewById(R.id.layout_twe));
        assertEquals("2", started(a, GameDetActivity.class, "game_id"));

        switchKind(a.getWindow().getDecorView(), true);
        Platform.waitFor(() -> "三国霸业".equals(text(hot, R.id.tv_name_two)));
        assertEquals("消除乐园", text(hot, R.id.tv_name_one));
        assertEquals("开始游戏", text(hot, R.id.btn_down_one));
        Platform.waitFor(() -> "消除乐园".equals(text(boutique, R.id.tv_name_one)));
        click(hot.findViewById(R.id.btn_down_one));
        started(a, LoginActivity.class, null);

        // 新游榜：按上线时间
        pager.setCurrentItem(2);
        View fresh = page(a.getSupportFragmentManager(), pager, 2);
        Platform.waitFor(() -> "三国霸业".equals(text(fresh, R.id.tv_name_one)));
        assertEquals("消除乐园", text(fresh, R.id.tv_name_two));
        c.destroy();
    }
}
