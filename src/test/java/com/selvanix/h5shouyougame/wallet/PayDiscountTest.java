/*
 * Robolectric tests of the discount page of the pay center, where a game is picked from a popup
 * and bound coins are bought at that game's discount. open builds PayCenterActivity, clicks the
 * 折扣充值 tab by its text, checks the pager moved to item 1, waits for network calls and returns the
 * PayDiscountFragment's view. The controller in screen lets close() end the activity after each
 * test. The Alipay step reports success only after PayTask.answerPaidForTest().
 */
package com.selvanix.h5shouyougame.wallet;

import static com.selvanix.h5shouyougame.wallet.Wallet.click;
import static com.selvanix.h5shouyougame.wallet.Wallet.find;
import static com.selvanix.h5shouyougame.wallet.Wallet.quiet;
import static com.selvanix.h5shouyougame.wallet.Wallet.rows;
import static com.selvanix.h5shouyougame.wallet.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.PayCenterActivity;
import com.selvanix.h5shouyougame.ui.fragment.PayDiscountFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import platform.User;

/** 充值中心第二页：选游戏按折扣充绑币 */
@RunWith(RobolectricTestRunner.class)
public class PayDiscountTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    private ActivityController<PayCenterActivity> screen;

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    /** 打开充值中心，点“折扣充值”标签，等游戏列表与支付方式 */
    private View open() {
        screen = Robolectric.buildActivity(PayCenterActivity.class).setup();
        FragmentActivity activity = screen.get();
        // The tab has no id to click, so find walks the indicator's views for the TextView reading
        // 折扣充值.
        click(find(activity.findViewById(R.id.magic_indicator), "折扣充值"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pay_viewPager)).getCurrentItem());
        quiet();
        // The fragment is picked by its type, not by its position in the manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PayDiscountFragment) return f.getView();
        throw new AssertionError("no PayDiscountFragment");
    }

    @Test
    public void pickedGameSetsDiscountAndPriceThenPaysBoundCoins() {
        User u = Wallet.login("wallet41");
        View page = open();
        click(page.findViewById(R.id.btn_select_game));
        // The game list opens in a PopupWindow outside the activity's views, so it is fetched from
        // the application shadow as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView games = popup.getContentView().findViewById(R.id.recy_game);
        // Each row reads name then discount: 8.5折 for 仙剑奇缘 and 5折 for 三国战纪.
        assertEquals(Arrays.asList("仙剑奇缘 8.5折", "三国战纪 5折"), rows(games));
        // Child 1 is the second laid-out row, 三国战纪; rows() has just laid out the list, so the
        // child exists.
        click(games.getChildAt(1));
        assertFalse(popup.isShowing());
        assertEquals("三国战纪", text(page, R.id.tv_game_name));
        assertEquals("5折", text(page, R.id.tv_bili));
        // At 5折 the 50.00 shown matches 100 coins × 0.5, and the payment below credits exactly 100
        // bound coins to game 2.
        assertEquals("50.00", text(page, R.id.tv_yuan));

        click(page.findViewById(R.id.btn_zfb));
        // Must come before the pay click; without it the Alipay step reports 支付失败, as PayPTBTest
        // shows.
        PayTask.answerPaidForTest();
        click(page.findViewById(R.id.btn_pay));
        Platform.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The credit goes to bindBalance under game id 2 and not to the platform-coin balance, and
        // the record's remark carries the money actually paid.
        assertEquals(Integer.valueOf(100), u.bindBalance.get("2"));
        assertEquals(0, u.balance);
        assertEquals("支付宝充值 实付50.00元", u.bindBalanceRecords.get(0).remark);
    }

    @Test
    public void noGamePickedIsRefused() {
        Wallet.login("wallet42");
        View page = open();
        // Paying before a game is picked is refused on the page, so the toast is there without
        // waiting for the network.
        click(page.findViewById(R.id.btn_pay));
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());
    }
}
