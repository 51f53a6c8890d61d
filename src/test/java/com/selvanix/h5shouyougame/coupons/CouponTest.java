/*
 * Tests the coupon screen, whose ViewPager holds three lists: claimable, usable and invalid.
 * Coupons are granted or used directly on the server through CouponApi before the user logs in.
 * FullCouponActivity is then opened, and each list's adapter count is awaited with
 * Platform.waitFor because rows come from network answers. The helpers reach a page's RecyclerView
 * through the pager adapter's fragment and force a 1080x1920 layout before reading a row.
 * refreshShowsNoOldRows holds one named request open to check what a list shows while its answer
 * is pending.
 */
package com.selvanix.h5shouyougame.coupons;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.FullCouponPagerAdapter;
import com.selvanix.h5shouyougame.ui.activity.FullCouponActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import platform.CouponApi;
import platform.PlatformServer;
import platform.User;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * Builds a fresh FullCouponActivity from an explicit intent with no extras and takes it
     * through setup.
     */
    static FullCouponActivity open() {
        return Robolectric.buildActivity(FullCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullCouponActivity.class)).setup().get();
    }

    /** 第 page 页（可领取 / 可使用 / 已失效）的列表 */
    static RecyclerView list(FullCouponActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.game_viewPager);
        // getItem gives that page's fragment, and its view must already exist, so the pager must
        // already have created the page.
        return ((FullCouponPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recy_game);
    }

    static String text(RecyclerView list, int row, int id) {
        // Measuring and laying out at 1080x1920 makes RecyclerView bind the visible rows; for a
        // row outside that area findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void receivedCouponMovesToUsableListAndSecondReceiveIsRefused() {
        Accounts.register(Platform.server(), "coupon01", "secret01");
        Accounts.login("coupon01", "secret01");
        FullCouponActivity activity = open();
        RecyclerView receive = list(activity, 0), use = list(activity, 1);
        Platform.waitFor(() -> receive.getAdapter().getItemCount() == 2);  // 过期的券不可领取
        assertEquals("新人代金券", text(receive, 0, R.id.tv_title));
        // Clicks the first row's button to claim that coupon on the server.
        receive.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_receive).performClick();
        Platform.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claimed row stays in the claimable list with its button relabelled.
        assertEquals("已领取", text(receive, 0, R.id.btn_receive));
        // RECEVICE_COUPON_SUCCESS 让可使用页刷新（未翻到该页）
        Platform.waitFor(() -> use.getAdapter().getItemCount() == 1);
        assertEquals("新人代金券", text(use, 0, R.id.tv_title));
        assertEquals("未使用", text(use, 0, R.id.btn_receive));

        // A second click on the same button is refused by the server with the already-claimed
        // toast.
        receive.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_receive).performClick();
        Platform.waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened screen no longer offers the claimed coupon: one row is left, the
        // 50-minus-10 coupon.
        RecyclerView again = list(open(), 0);
        Platform.waitFor(() -> again.getAdapter().getItemCount() == 1);
        assertEquals("满50减10", text(again, 0, R.id.tv_title));
    }

    @Test
    public void usedAndExpiredCouponsAreInTheInvalidList() {
        PlatformServer server = Platform.server();
        Accounts.register(server, "coupon02", "secret02");
        User user = server.users.get("coupon02");
        CouponApi.grant(server, user, "3");
        CouponApi.grant(server, user, "2");
        // After two grants and one use, the invalid list must show two rows: the used coupon
        // first, then an expired one.
        CouponApi.use(server, user, "2");
        Accounts.login("coupon02", "secret02");
        FullCouponActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.game_viewPager)).setCurrentItem(2);
        RecyclerView invalid = list(activity, 2);
        Platform.waitFor(() -> invalid.getAdapter().getItemCount() == 2);
        assertEquals("满50减10", text(invalid, 0, R.id.tv_title));
        assertEquals("已使用", text(invalid, 0, R.id.btn_receive));
        assertEquals("已过期", text(invalid, 1, R.id.btn_receive));
        assertEquals("满100元可用", text(invalid, 1, R.id.tv_condition));
    }

    /** 下拉刷新第 page 页，答复未到时列表已不显示旧的券 */
    static void refreshShowsNoOldRows(FullCouponActivity activity, int page, String api, int rows) {
        RecyclerView list = list(activity, page);
        // The latch returned for api holds the next request of that name until countDown, so the
        // refresh stays unanswered while the list is checked.
        CountDownLatch answer = Platform.networkWaitsOnce(api);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // Three seconds of looper time let the refresh start; both the adapter count and the
        // laid-out children must be zero, so old rows are gone from the data and from the screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
        // Releasing the latch lets the held answer through; one more second of looper time lets
        // the rows lay out before the child count is checked.
        answer.countDown();
        Platform.waitFor(() -> list.getAdapter().getItemCount() == rows);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(rows, list.getChildCount());
    }

    @Test
    public void refreshEmptiesTheShownListUntilTheAnswerComes() {
        PlatformServer server = Platform.server();
        Accounts.register(server, "coupon03", "secret03");
        User user = server.users.get("coupon03");
        CouponApi.grant(server, user, "3");
        CouponApi.grant(server, user, "2");
        CouponApi.use(server, user, "2");
        Accounts.login("coupon03", "secret03");
        FullCouponActivity activity = open();
        // The claimable list must hold one coupon before it is refreshed.
        Platform.waitFor(() -> list(activity, 0).getAdapter().getItemCount() == 1);
        refreshShowsNoOldRows(activity, 0, "CAN_RECEIVE_COUPON", 1);
        ((ViewPager) activity.findViewById(R.id.game_viewPager)).setCurrentItem(2);
        Platform.waitFor(() -> list(activity, 2).getAdapter().getItemCount() == 2);
        // Page 2's request is held by its own name, and two rows must come back.
        refreshShowsNoOldRows(activity, 2, "INCALID_COUPON", 2);
    }

    @Test
    public void aListShownAgainAfterTheOtherTabsStartsFromItsFirstPage() {
        PlatformServer server = Platform.server();
        Accounts.register(server, "coupon04", "secret04");
        User user = server.users.get("coupon04");
        CouponApi.grant(server, user, "1");
        CouponApi.grant(server, user, "2");
        CouponApi.grant(server, user, "3");
        CouponApi.use(server, user, "2");
        Accounts.login("coupon04", "secret04");
        FullCouponActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.game_viewPager);
        pager.setCurrentItem(2);
        Platform.waitFor(() -> list(activity, 2).getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((SmartRefreshLayout) list(activity, 2).getParent()).autoLoadMore();  // 没有更多
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Waiting until OkGo has no running calls ensures no late answer arrives after the tab
        // changes.
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        pager.setCurrentItem(0);
        // Using coupon 1 while another tab is shown means page 2, when shown again, must reload
        // from its first page and list three rows.
        CouponApi.use(server, user, "1");
        pager.setCurrentItem(2);
        Platform.waitFor(() -> list(activity, 2).getAdapter().getItemCount() == 3);
    }
}
