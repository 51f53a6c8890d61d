/*
 * Hosts HomeGameFragment the way the main screen does, inside a one-page ViewPager on a bare
 * FragmentActivity. It then checks the fragment's category pager: the all page and the role-play
 * page list their games, and a row opens the game detail. The H5 switch reloads the pages, and an
 * H5 game's start button sends a signed-out user to login and a signed-in user to the H5 loader
 * with the game URL. The second test scrolls the all list after the switch has emptied it.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.fragment.HomeGameFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameTabTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 像 MainPagerAdapter 那样把游戏页放在 ViewPager 里，等到分类页都有了 */
    private static ActivityController<FragmentActivity> host(HomeGameFragment tab) {
        ListScreens.started();
        // A plain FragmentActivity gives an empty host, so only the tab's own views are in the
        // window.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        ViewPager main = new ViewPager(host);
        // FragmentPagerAdapter adds each page into the pager by the pager's id, so the pager must
        // have a real id before the adapter is set.
        main.setId(R.id.pager_NoSlide);
        host.setContentView(main);
        main.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position returns the one instance passed in, so the test's tab reference
                // is the fragment that is actually shown.
                return tab;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // The tab's view exists only after the outer pager has added the fragment, and the inner
        // pager can only be found after that.
        Platform.waitFor(() -> tab.getView() != null);
        ViewPager pager = host.findViewById(R.id.game_pager);
        // Waits for the inner category pager to have all 5 category pages before any page is
        // looked up by position.
        Platform.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        return c;
    }

    @Test
    public void typesListTheirGamesAndTheSwitchReloadsForH5() {
        HomeGameFragment tab = new HomeGameFragment();
        ActivityController<FragmentActivity> c = host(tab);
        FragmentActivity host = c.get();
        ViewPager pager = host.findViewById(R.id.game_pager);
        // 手游和 H5 都有时标题栏是切换按钮
        assertTrue(shown(tab.getView(), R.id.layout_btn));

        View all = page(tab.getChildFragmentManager(), pager, 0);
        Platform.waitFor(() -> rows(all, R.id.game_recy) == 2);
        View first = row(all, R.id.game_recy, 0);
        assertEquals("星辰战纪", text(first, R.id.tv_name));
        assertEquals("下载", text(first, R.id.btn_start_game));
        // The first game's label group holds three label views.
        assertEquals(3, ((ViewGroup) first.findViewById(R.id.game_label)).getChildCount());
        // Clicking the row opens GameDetActivity with game_id "1".
        click(first);
        assertEquals("1", started(host, GameDetActivity.class, "game_id"));

        // 分类条的第二项：角色扮演
        ArrayList<View> titles = new ArrayList<>();
        // The role-play tab title is found by its text inside the indicator and not by its
        // position.
        host.findViewById(R.id.magic_indicator).findViewsWithText(titles, "角色扮演", View.FIND_VIEWS_WITH_TEXT);
        click(titles.get(0));
        // Clicking the title moves the inner pager to index 1.
        assertEquals(1, pager.getCurrentItem());
        View rpg = page(tab.getChildFragmentManager(), pager, 1);
        Platform.waitFor(() -> rows(rpg, R.id.game_recy) == 1);
        assertEquals("星辰战纪", text(row(rpg, R.id.game_recy, 0), R.id.tv_name));

        // After the switch, the role-play page has no H5 game, so it shows the no-data view and
        // hides the refresh layout.
        switchKind(tab.getView(), true);
        Platform.waitFor(() -> shown(rpg, R.id.layout_nodata));
        assertEquals("暂无游戏", text(rpg, R.id.tv_no_data));
        assertFalse(shown(rpg, R.id.SmartRefresh));
        // The all page is checked by name as well as by count, since it already had two mobile
        // rows before the switch.
        Platform.waitFor(() -> rows(all, R.id.game_recy) == 2 && "消除乐园".equals(text(row(all, R.id.game_recy, 0), R.id.tv_name)));
        View h5 = row(all, R.id.game_recy, 0);
        // The H5 row shows the player count in the size view and offers start in place of
        // download.
        assertEquals("5600人在玩", text(h5, R.id.tv_size));
        assertEquals("开始", text(h5, R.id.btn_start_game));
        click(h5.findViewById(R.id.btn_start_game));
        // Signed out, start opens LoginActivity; started() consumes that intent before the next
        // click.
        started(host, LoginActivity.class, null);

        Accounts.register(Platform.server(), "gametab1", "pass0001");
        Accounts.login("gametab1", "pass0001");
        click(h5.findViewById(R.id.btn_start_game));
        // Signed in, the H5 loader receives the URL built from the server base URL and the path
        // for game 3.
        assertEquals(Platform.server().baseUrl() + "/app/H5_GAME/id/3", started(host, LoadH5GameActivity.class, "url"));

        switchKind(tab.getView(), false);
        // Switching back to mobile refills the role-play page and shows its refresh layout again.
        Platform.waitFor(() -> rows(rpg, R.id.game_recy) == 1 && shown(rpg, R.id.SmartRefresh));
        c.destroy();
    }

    @Test
    public void scrollingRightAfterTheSwitchEmptiedTheGamesDoesNotCrash() {
        HomeGameFragment tab = new HomeGameFragment();
        ActivityController<FragmentActivity> c = host(tab);
        ViewPager pager = c.get().findViewById(R.id.game_pager);
        View all = page(tab.getChildFragmentManager(), pager, 0);
        Platform.waitFor(() -> rows(all, R.id.game_recy) == 2);
        // firstRowOnly lays the list out one row high, so the scroll below has to lay out row 1.
        RecyclerView list = ListScreens.firstRowOnly(all, R.id.game_recy);
        // 换成 H5 清空了列表，H5 游戏还没到时往下滚
        tab.getView().findViewById(R.id.btn_h5).performClick();
        // The H5 click empties the adapter at once, before the H5 answer arrives.
        assertEquals(0, rows(all, R.id.game_recy));
        list.scrollBy(0, list.getHeight());
        // The test passes if scrolling the empty list throws nothing and the H5 answer later fills
        // two rows.
        Platform.waitFor(() -> rows(all, R.id.game_recy) == 2 && "消除乐园".equals(text(row(all, R.id.game_recy, 0), R.id.tv_name)));
        c.destroy();
    }
}
