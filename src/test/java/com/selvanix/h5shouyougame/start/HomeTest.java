/*
 * Tests the main activity's home page, built from the test server's seed data: the boutique, hot
 * and new lists, with ads inserted into long lists; the H5-box mode; the entrance buttons, logged
 * out and logged in; the jump from a category to the games tab; and the go-to-top button on a
 * scroll view and on lists. Tests that edit Platform.server().seed restore it in finally, so later
 * tests see the original data. close() calls Start.closeAll() after every test. banner(), names()
 * and goTopOn() are local helpers for reading the banner pages, reading row names and building a
 * bare list page.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.next;
import static com.selvanix.h5shouyougame.start.Start.page;
import static com.selvanix.h5shouyougame.start.Start.row;
import static com.selvanix.h5shouyougame.start.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.FullCouponActivity;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.GameOpenServiceActivity;
import com.selvanix.h5shouyougame.ui.activity.GameRankingActivity;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;
import com.selvanix.h5shouyougame.ui.activity.NewsActivity;
import com.selvanix.h5shouyougame.ui.activity.SearchActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountTransactionActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.fragment.HomeGameFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.selvanix.h5shouyougame.ui.view.GoTopView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @After
    public void close() {
        Start.closeAll();
    }

    /** 轮播图第 i 页 */
    private static View banner(View home, int i) {
        // Takes the banner view's first child as the holder of its pages, and that holder's i-th
        // child as page i.
        return ((ViewGroup) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0)).getChildAt(i);
    }

    @Test
    public void homeListsShowTheServedGamesAndOpenThem() {
        MainActivity m = Start.main();
        View home = page(m, HomeHomeFragment.class);
        assertEquals("星辰战纪", text(row(home, R.id.home_Boutique_game, 0), R.id.tv_name));
        // 热门：按在玩人数，列表末尾是推荐广告
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.home_hot_new_game)).getAdapter().getItemCount());
        assertEquals("星辰战纪", text(row(home, R.id.home_hot_new_game, 0), R.id.tv_name));
        // The first hot game is a download game, so its button reads 下载.
        assertEquals("下载", text(row(home, R.id.home_hot_new_game, 0), R.id.btn_start_game));
        assertEquals("仙侠奇缘", text(row(home, R.id.home_hot_new_game, 1), R.id.tv_name));
        assertEquals("星辰战纪 双线3服即将开启", text(row(home, R.id.home_hot_new_game, 2), R.id.tv_name));
        // 新游：按上线时间
        click(home.findViewById(R.id.btn_new));
        // Sorted by launch time, 仙侠奇缘 comes first; the third row is now a new-game ad, with 新游推荐
        // in its type field.
        assertEquals("仙侠奇缘", text(row(home, R.id.home_hot_new_game, 0), R.id.tv_name));
        assertEquals("新游推荐", text(row(home, R.id.home_hot_new_game, 2), R.id.tv_type));
        assertEquals("策略", text(row(home, R.id.home_game_type, 3), R.id.tv_name));

        click(row(home, R.id.home_hot_new_game, 0));
        // After the switch to new games, row 0 is 仙侠奇缘, which opens the detail page with game_id
        // "2".
        assertEquals("2", next(m, GameDetActivity.class).getStringExtra("game_id"));
        click(banner(home, 0));
        assertEquals("1", next(m, GameDetActivity.class).getStringExtra("game_id"));
        // The second banner page is a news item, so it opens the web view on NEWS_DET/id/202
        // instead of a game detail.
        click(banner(home, 1));
        assertEquals(Platform.server().baseUrl() + "/app/NEWS_DET/id/202", next(m, WebViewActivity.class).getStringExtra("url"));
    }

    /** 热门 / 新游列表每一行的名字（游戏名或推荐广告的标题） */
    private static List<String> names(View home) {
        List<String> names = new ArrayList<>();
        // Uses the adapter's count, so ad rows are included along with the game rows.
        int count = ((RecyclerView) home.findViewById(R.id.home_hot_new_game)).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) names.add(text(row(home, R.id.home_hot_new_game, i), R.id.tv_name));
        return names;
    }

    @Test
    public void longListsShowEveryGameWithOneOrTwoAds() {
        JsonArray games = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list");
        JsonObject homeSeed = Platform.server().seed.getAsJsonObject("home");
        JsonArray advNew = homeSeed.getAsJsonArray("adv_new");
        List<String> hot = new ArrayList<>(Arrays.asList("星辰战纪", "仙侠奇缘"));
        List<String> fresh = new ArrayList<>(Arrays.asList("仙侠奇缘", "星辰战纪"));
        // Adds 15 copies of the second seeded game. For example, i=1 gives id "101", name 游戏1,
        // play_num "699" and create_time "1699999999"; both numbers fall as i rises, so the copies
        // come in the same order under both sorts and after the two seeded games.
        for (int i = 1; i <= 15; i++) {
            JsonObject g = games.get(1).getAsJsonObject().deepCopy();
            g.addProperty("id", String.valueOf(100 + i));
            g.addProperty("game_name", "游戏" + i);
            g.addProperty("play_num", String.valueOf(700 - i));
            g.addProperty("create_time", String.valueOf(1700000000 - i));
            games.add(g);
            hot.add("游戏" + i);
            fresh.add("游戏" + i);
        }
        JsonArray ads = new JsonArray();
        // Three new-game ads, copied from the first seeded one and titled 新游广告1 to 新游广告3.
        for (int i = 1; i <= 3; i++) {
            JsonObject ad = advNew.get(0).getAsJsonObject().deepCopy();
            ad.addProperty("title", "新游广告" + i);
            ads.add(ad);
        }
        homeSeed.add("adv_new", ads);
        try {
            MainActivity m = Start.main();
            View home = page(m, HomeHomeFragment.class);
            // 热门：17 个游戏、1 个广告（第 10 行）
            hot.add(10, "星辰战纪 双线3服即将开启");
            assertEquals(hot, names(home));
            // 新游：17 个游戏、3 个广告，只有第 10、16 行两个广告位
            click(home.findViewById(R.id.btn_new));
            fresh.add(10, "新游广告1");
            // 19 rows in all: 17 games plus the ads at positions 10 and 16. 新游广告3 gets no slot.
            fresh.add(16, "新游广告2");
            assertEquals(fresh, names(home));
        } finally {
            // Puts the original ad array back, and drops every game past index 3; this removes
            // exactly the 15 copies only if the seed began with four games.
            homeSeed.add("adv_new", advNew);
            while (games.size() > 4) games.remove(games.size() - 1);
        }
    }

    @Test
    public void anH5BoxListsH5GamesAndItsBannerPlaysAfterLogin() {
        com.google.gson.JsonObject app = Platform.server().seed.getAsJsonObject("app");
        // "2" puts the home page into H5-box mode; the finally block sets it back to "1".
        app.addProperty("APP_SHOW_BLOCK", "2");
        try {
            MainActivity m = Start.main();
            View home = page(m, HomeHomeFragment.class);
            assertEquals("消除乐园", text(row(home, R.id.home_hot_new_game, 0), R.id.tv_name));
            // An H5 game row shows 开始 instead of 下载.
            assertEquals("开始", text(row(home, R.id.home_hot_new_game, 0), R.id.btn_start_game));
            click(banner(home, 0));
            // While logged out, the banner only opens LoginActivity; after registering and logging
            // in, the same click opens the game.
            next(m, LoginActivity.class);
            Accounts.register(Platform.server(), "h5box01", "secret01");
            Accounts.login("h5box01", "secret01");
            click(banner(home, 0));
            assertEquals(Platform.server().baseUrl() + "/app/H5_GAME/id/3", next(m, LoadH5GameActivity.class).getStringExtra("url"));
        } finally {
            app.addProperty("APP_SHOW_BLOCK", "1");
        }
    }

    @Test
    public void entranceButtonsOpenTheirPagesLoggedOutAndIn() {
        MainActivity m = Start.main();
        View home = page(m, HomeHomeFragment.class);
        // Lets the home page finish its delayed loading, so the hidden coupon button reflects the
        // logged-out state and not a page still loading.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Start.quiet();
        assertFalse(Start.shown(home, R.id.btn_couponment));
        // Parallel arrays: button i is expected to open pages[i]. While logged out, the month card
        // and small-account buttons lead to LoginActivity.
        int[] buttons = {R.id.btn_discount, R.id.btn_activity, R.id.btn_ranking, R.id.btn_openserver, R.id.layout_sreach, R.id.btn_month_card, R.id.btn_smallaccount};
        Class<?>[] pages = {IntegrationTaskActivity.class, NewsActivity.class, GameRankingActivity.class, GameOpenServiceActivity.class, SearchActivity.class, LoginActivity.class, LoginActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home.findViewById(buttons[i]));
            // asSubclass narrows the Class<?> to match the Activity type that next() takes.
            next(m, pages[i].asSubclass(android.app.Activity.class));
        }
        click(home.findViewById(R.id.btn_down));
        // The download button opens MyGameActivity with "pos" 1.
        assertEquals(1, next(m, MyGameActivity.class).getIntExtra("pos", 0));
        click(home.findViewById(R.id.btn_all_type));
        Start.quiet();
        // 全部分类 moves the main pager to the games tab (index 1), with its type pager on the first
        // page.
        assertEquals(1, ((ViewPager) m.findViewById(R.id.pager_NoSlide)).getCurrentItem());
        assertEquals(0, ((ViewPager) page(m, HomeGameFragment.class).findViewById(R.id.game_pager)).getCurrentItem());

        // 登录后：可领的代金券（"main" 刷新），月卡页带 token，小号交易页
        Accounts.register(Platform.server(), "entrance01", "secret01");
        Accounts.login("entrance01", "secret01");
        // Logging in alone does not refresh the home page; the "main" bus message makes it reload,
        // and the coupon button then appears.
        BusUtils.post("main");
        Start.quiet();
        assertTrue(Start.shown(home, R.id.btn_couponment));
        click(home.findViewById(R.id.btn_couponment));
        next(m, FullCouponActivity.class);
        click(home.findViewById(R.id.btn_month_card));
        // The month card URL ends with the logged-in user's token.
        assertEquals(Platform.server().baseUrl() + "/app/H5_YUEKA_URL/token/" + SQLiteDbHelper.getUser().token,
                next(m, WebViewActivity.class).getStringExtra("url"));
        click(home.findViewById(R.id.btn_smallaccount));
        assertEquals(Platform.server().baseUrl() + "/app/SMALL_ACCOUNT", next(m, SmallAccountTransactionActivity.class).getStringExtra("url"));
    }

    @Test
    public void withoutHotGamesTheNewTabStillListsTheNewGames() {
        JsonArray games = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list");
        // 手游都不在热门里
        games.get(0).getAsJsonObject().addProperty("recommend_status", "1");
        // The finally block restores the two games' original recommend_status values.
        games.get(1).getAsJsonObject().addProperty("recommend_status", "0");
        try {
            MainActivity m = Start.main();
            View home = page(m, HomeHomeFragment.class);
            // The hot tab shows its no-data layout, but switching to new games still lists both
            // games by launch time.
            assertTrue(Start.shown(home, R.id.ll_hot_new_game_nodata));
            click(home.findViewById(R.id.btn_new));
            assertTrue(Start.shown(home, R.id.home_hot_new_game));
            assertEquals("仙侠奇缘", text(row(home, R.id.home_hot_new_game, 0), R.id.tv_name));
            assertEquals("星辰战纪", text(row(home, R.id.home_hot_new_game, 1), R.id.tv_name));
        } finally {
            games.get(0).getAsJsonObject().addProperty("recommend_status", "1,2");
            games.get(1).getAsJsonObject().addProperty("recommend_status", "2");
        }
    }

    @Test
    public void aCategoryOfTheOtherKindOpensItsPageOnTheLoadedGameTab() {
        MainActivity m = Start.main();
        // Opening the games tab first creates HomeGameFragment, so its type pager exists with five
        // pages before the home page is used.
        Start.tab(m, R.id.btn_game);
        ViewPager types = page(m, HomeGameFragment.class).findViewById(R.id.game_pager);
        assertEquals(5, types.getAdapter().getCount());
        Start.tab(m, R.id.btn_home);
        View home = page(m, HomeHomeFragment.class);
        // 首页换成 H5，点分类“策略”
        click(home.findViewById(R.id.btn_h5));
        Start.quiet();
        assertEquals("策略", text(row(home, R.id.home_game_type, 3), R.id.tv_name));
        click(row(home, R.id.home_game_type, 3));
        Start.quiet();
        assertEquals(1, ((ViewPager) m.findViewById(R.id.pager_NoSlide)).getCurrentItem());
        // Choosing 策略 on the H5 home page moves the main pager to the games tab and the type pager
        // to its page at index 4.
        assertEquals(4, types.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h300dp-xxxhdpi")
    public void goTopShowsAfterScrollingDownAndScrollsBack() {
        MainActivity m = Start.main();
        View home = page(m, HomeHomeFragment.class);
        NestedScrollView scroll = home.findViewById(R.id.home_Scroll);
        View top = home.findViewById(R.id.gotopview);
        scroll.scrollTo(0, 100);
        assertFalse(Start.shown(home, R.id.gotopview));
        scroll.scrollTo(0, 1300);
        assertEquals(1300, scroll.getScrollY());
        assertTrue(Start.shown(home, R.id.gotopview));
        click(top);
        // The click scrolls straight back to 0 and hides the button, with no looper idle needed.
        assertEquals(0, scroll.getScrollY());
        assertFalse(Start.shown(home, R.id.gotopview));
    }

    /** 回顶部挂在列表上：一次次往下滑（每次不过 300px），滑远了才显示；点它回到第一行 */
    @Test
    public void goTopOnAListShowsAfterScrollingDownStepByStepAndGoesBackToTheFirstRow() {
        // A bare activity hosts synthetic lists: 100 rows of 100px inside a 400px-tall frame.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(a);
        recycler.setLayoutManager(new LinearLayoutManager(a));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(a);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        GoTopView top = goTopOn(a, recycler);
        // Five steps of 300px move 1500px, about 15 rows; no single step is large enough to count
        // as one long scroll.
        for (int i = 0; i < 5; i++) recycler.scrollBy(0, 300);
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        assertEquals(0, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, top.getVisibility());

        ListView list = new ListView(a);
        // getView is overridden, so the layout id 0 and the 100 null items serve only to give the
        // adapter 100 rows.
        list.setAdapter(new ArrayAdapter<Integer>(a, 0, new Integer[100]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(a);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return row;
            }
        });
        top = goTopOn(a, list);
        for (int i = 0; i < 5; i++) list.scrollListBy(300);
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(View.GONE, top.getVisibility());
    }

    /** 页面上放 list 和（隐藏着的）回顶部，排好版 */
    private static GoTopView goTopOn(Activity a, View list) {
        FrameLayout page = new FrameLayout(a);
        page.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // The button starts hidden at 50x50 and is created without attributes, so only scrolling
        // can make it visible.
        GoTopView top = new GoTopView(a, null);
        top.setVisibility(View.GONE);
        page.addView(top, new FrameLayout.LayoutParams(50, 50));
        a.setContentView(page);
        // The page is laid out before setScrollView attaches the button to the list.
        ShadowLooper.idleMainLooper();
        top.setScrollView(list);
        return top;
    }
}
