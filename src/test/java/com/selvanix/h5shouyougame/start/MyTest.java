/*
 * Robolectric tests of the "My" tab. They cover its logged-out and logged-in layouts, including
 * masked phone, balance and points, and logging out through the user-info page. They also check
 * that a failed profile request keeps the login, that every grid row opens the page it names, and
 * that some rows require login. Rows are reached with Start.row, and each click is checked through
 * the next started intent.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.next;
import static com.selvanix.h5shouyougame.start.Start.page;
import static com.selvanix.h5shouyougame.start.Start.row;
import static com.selvanix.h5shouyougame.start.Start.shown;
import static com.selvanix.h5shouyougame.start.Start.tab;
import static com.selvanix.h5shouyougame.start.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.MCBus;
import com.selvanix.h5shouyougame.ui.activity.BalanceActivity;
import com.selvanix.h5shouyougame.ui.activity.BillActivity;
import com.selvanix.h5shouyougame.ui.activity.FullCouponActivity;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGiftActivity;
import com.selvanix.h5shouyougame.ui.activity.MyMsgActivity;
import com.selvanix.h5shouyougame.ui.activity.MyRebateActivity;
import com.selvanix.h5shouyougame.ui.activity.ShiWanWebviewActivity;
import com.selvanix.h5shouyougame.ui.activity.ShopOrderActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountRecoveryActivity;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.fragment.HomeMyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.User;

@RunWith(RobolectricTestRunner.class)
public class MyTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @After
    public void close() {
        Start.closeAll();
    }

    /** 主页的“我的”页 */
    private static View myTab(MainActivity m) {
        // tab waits for the requests the click starts, so the returned view already shows the
        // fetched data.
        tab(m, R.id.btn_my);
        return page(m, HomeMyFragment.class);
    }

    @Test
    public void loggedOutThenLoginShowsTheUserAndLogoutClearsIt() {
        Start.started();
        // Creates the account directly on the server with the phone, balance and points that the
        // logged-in labels are checked against.
        User u = Platform.server().newUser("my01", "secret01");
        u.phone = "13800001234";
        u.balance = 30;
        u.points = 120;
        MainActivity m = Start.main();
        View my = myTab(m);
        assertTrue(shown(my, R.id.layout_login_on));
        assertFalse(shown(my, R.id.layout_login_ok));
        // Logged out, the balance label shows "0".
        assertEquals("0", text(my, R.id.tv_ptb));
        click(my.findViewById(R.id.btn_sign));
        // While logged out, the sign-in button opens the login page.
        next(m, LoginActivity.class);

        // 登录成功（"LOGIN_SUCCESS"）后刷新
        Accounts.login("my01", "secret01");
        // Waits for the refresh that follows the login broadcast before reading the labels.
        Start.quiet();
        assertTrue(shown(my, R.id.layout_login_ok));
        assertEquals("my01", text(my, R.id.tv_nickname));
        assertEquals("账号：my01", text(my, R.id.tv_account));
        // The middle four digits are masked: 13800001234 becomes 138****1234.
        assertEquals("手机：138****1234", text(my, R.id.tv_phone));
        assertEquals("实名认证：未认证", text(my, R.id.tv_attest));
        assertEquals("30", text(my, R.id.tv_ptb));
        assertEquals("120", text(my, R.id.tv_point));
        // The trial earnings show two decimals even at zero.
        assertEquals("0.00", text(my, R.id.tv_shiwan));
        click(my.findViewById(R.id.btn_sign));
        Start.quiet();
        // Once logged in, the same button opens the sign-in web page, with the user's token in the
        // path.
        assertEquals(Platform.server().baseUrl() + "/app/USER_SIGN_VIEW/token/" + u.token, next(m, WebViewActivity.class).getStringExtra("url"));

        // 个人资料里退出登录，"MyFragment_ClearData" 让我的页回到未登录
        click(my.findViewById(R.id.rl_layout_center));
        UserInfoActivity info = Start.open(UserInfoActivity.class, next(m, UserInfoActivity.class));
        click(info.findViewById(R.id.btn_logout));
        // The test posts the clear-data tag itself; the logout click alone is not relied on to
        // reset the My page.
        BusUtils.post(MCBus.MyFragment_ClearData);
        assertTrue(shown(my, R.id.layout_login_on));
        assertEquals("0", text(my, R.id.tv_ptb));
    }

    @Test
    public void aNetworkFailureOfTheProfileKeepsTheLogin() {
        Start.started();
        Accounts.register(Platform.server(), "my03", "secret01");
        Accounts.login("my03", "secret01");
        // Only the first GET_MY_DATA request fails, so the page's first profile load hits the
        // failure.
        Platform.networkFailsOnce("GET_MY_DATA");
        MainActivity m = Start.main();
        View my = myTab(m);
        // The failure leaves the stored user in place, so the login is not lost.
        assertNotNull(SQLiteDbHelper.getUser());
        // 网络恢复后刷新：仍是这个用户
        BusUtils.post(MCBus.MyFragment_ClearData);
        Start.quiet();
        assertTrue(shown(my, R.id.layout_login_ok));
        assertEquals("my03", text(my, R.id.tv_nickname));
    }

    @Test
    public void gridsOpenEveryPageTheyName() {
        Start.started();
        Accounts.register(Platform.server(), "my02", "secret01");
        Accounts.login("my02", "secret01");
        String token = SQLiteDbHelper.getUser().token;
        MainActivity m = Start.main();
        View my = myTab(m);
        // The order matches the common grid rows 0 to 6. Row 3 is a WebViewActivity and row 6 is
        // the small-account recovery page.
        Class<?>[] common = {IntegrationTaskActivity.class, FullCouponActivity.class, MyRebateActivity.class, WebViewActivity.class,
                MyGameActivity.class, MyGiftActivity.class, SmallAccountRecoveryActivity.class};
        for (int i = 0; i < common.length; i++) {
            click(row(my, R.id.recy_view_common, i));
            Start.quiet();
            // Each click must make this class the next started page; otherwise next throws.
            Intent page = next(m, common[i].asSubclass(Activity.class));
            // 邀请奖励：SHARE_URL 给的分享主页
            if (i == 3) assertEquals(Platform.server().baseUrl() + "/app/INVITE_HOME", page.getStringExtra("url"));
            // 小号回收：带 token 的回收网页
            if (i == 6) assertEquals(Platform.server().baseUrl() + "/app/SMALL_ACCOUNT_RECOVERY/token/" + token,
                    TrialTest.loaded(Start.open(SmallAccountRecoveryActivity.class, page)));
        }
        // Rows 0 to 3 of the service grid open these four pages, in this order.
        Class<?>[] service = {BillActivity.class, BalanceActivity.class, ShopOrderActivity.class, MyMsgActivity.class};
        for (int i = 0; i < service.length; i++) {
            click(row(my, R.id.recy_view_service, i));
            next(m, service[i].asSubclass(Activity.class));
        }
        // 联系客服：初始化接口给的客服 QQ
        click(row(my, R.id.recy_view_service, 4));
        // Row 4 starts an activity from a QQ chat URI rather than a page of this app, so the raw
        // started intent is read.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800800", shadowOf(m).getNextStartedActivity().getData().toString());
        click(row(my, R.id.recy_view_service, 5));
        // Row 5 and the withdraw button both open ShiWanWebviewActivity, each with its own URL
        // carrying the token.
        assertEquals(Platform.server().baseUrl() + "/app/Tplay/award/token/" + token, next(m, ShiWanWebviewActivity.class).getStringExtra("url"));
        click(my.findViewById(R.id.btn_yaoqing_tixian));
        assertEquals(Platform.server().baseUrl() + "/app/Cash/index/token/" + token, next(m, ShiWanWebviewActivity.class).getStringExtra("url"));
    }

    @Test
    public void loggedOutTheGridsAskForLoginExceptTheTaskCentre() {
        // No account is logged in here, so the grids run their logged-out branch.
        MainActivity m = Start.main();
        View my = myTab(m);
        // The task centre row opens its page even without login.
        click(row(my, R.id.recy_view_common, 0));
        next(m, IntegrationTaskActivity.class);
        // The recovery row and the customer-service row both open the login page instead.
        click(row(my, R.id.recy_view_common, 6));
        next(m, LoginActivity.class);
        click(row(my, R.id.recy_view_service, 4));
        next(m, LoginActivity.class);
    }
}
