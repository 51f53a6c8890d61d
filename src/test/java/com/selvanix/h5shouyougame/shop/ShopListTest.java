/*
 * Runs the points-shop goods list against the local test server, which is started once for the
 * class. Each test changes the shared ShopApi.goods list before opening the shop tab, and close()
 * puts back the copy held in seed, so goods added or removed by one test do not reach the next.
 * The paging test adds six type-2 goods and expects the all-goods page to show 10 rows, then 11
 * after a load-more, and the 实物 page to show three goods. The empty-state test removes every
 * type-2 good and checks that the 虚拟物品 page shows its no-data layout.
 */
package com.selvanix.h5shouyougame.shop;

import static com.selvanix.h5shouyougame.shop.Shop.click;
import static com.selvanix.h5shouyougame.shop.Shop.goods;
import static com.selvanix.h5shouyougame.shop.Shop.page;
import static com.selvanix.h5shouyougame.shop.Shop.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.ShopApi;

/** 积分商城：全部、虚拟物品、实物三页，分页，无商品 */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * JUnit 4 builds a new instance for each test method, so this copy holds the goods as they
     * were before that test changed them.
     */
    private final List<ShopApi.Good> seed = new ArrayList<>(ShopApi.goods);
    private ActivityController<AppCompatActivity> screen;

    @Before
    public void loggedIn() {
        Shop.login("shop_list", 0);
    }

    @After
    public void close() {
        // Both tests assign screen before they end, so close() can tear the activity down without
        // a null check.
        screen.pause().stop().destroy();
        ShopApi.goods.clear();
        ShopApi.goods.addAll(seed);
    }

    @Test
    public void goodsArePagedPerType() {
        // Adds goods with ids "101" to "106", all of type 2 and priced "20", on top of the seeded
        // goods.
        for (int i = 1; i <= 6; i++) {
            ShopApi.Good g = new ShopApi.Good();
            g.id = "10" + i;
            g.good_name = "点卡" + i;
            g.good_type = 2;
            g.price = "20";
            ShopApi.goods.add(g);
        }
        screen = Shop.shopTab();
        AppCompatActivity activity = screen.get();
        RecyclerView all = goods(activity, 0);
        // The test expects the first page of the all-goods list to stop at 10 rows. Because the
        // seed plus these six goods comes to 11, the last one appears only after a load-more.
        Platform.waitFor(() -> all.getAdapter().getItemCount() == 10);
        // Lets delayed main-thread work run first, so the load-more that follows starts from a
        // settled page.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((SmartRefreshLayout) page(activity, 0).findViewById(R.id.SmartRefresh)).autoLoadMore();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Platform.waitFor(() -> all.getAdapter().getItemCount() == 11);
        // 点卡6 was added last and sits on the second page; its price "20" is shown as "20积分".
        assertEquals("20积分", text(Shop.row(all, "点卡6"), R.id.tv_point));

        // Selecting the 实物 label in the indicator switches to page index 2, which is the one read
        // below.
        click(Shop.find(activity.findViewById(R.id.magic_indicator), "实物"));
        Shop.quiet();
        RecyclerView real = goods(activity, 2);
        assertEquals(3, real.getAdapter().getItemCount());
        assertEquals("500积分", text(Shop.row(real, "游戏鼠标"), R.id.tv_point));
        Shop.row(real, "机械键盘");
        Shop.row(real, "游戏手柄");
    }

    @Test
    public void aTypeWithoutGoodsShowsTheEmptyState() {
        // With no type-2 goods left, the 虚拟物品 page (index 1) gets an empty result.
        ShopApi.goods.removeIf(g -> g.good_type == 2);
        screen = Shop.shopTab();
        AppCompatActivity activity = screen.get();
        click(Shop.find(activity.findViewById(R.id.magic_indicator), "虚拟物品"));
        Shop.quiet();
        View virtual = page(activity, 1);
        // Empty result: the no-data layout is shown and the refreshable list is hidden entirely
        // (GONE).
        assertEquals(View.VISIBLE, virtual.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals(View.GONE, virtual.findViewById(R.id.SmartRefresh).getVisibility());
        assertEquals("暂无商品", text(virtual, R.id.tv_no_data));
    }
}
