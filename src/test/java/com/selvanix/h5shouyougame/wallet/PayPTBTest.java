/*
 * Robolectric tests of the platform-coin page of the pay center: picking a preset or typed amount,
 * paying by WeChat or Alipay, and the refusals. WalletApi.payWay is a static map of the pay ways
 * the platform reports; tests switch entries off before open(), and the @After method turns both
 * back on. lastOrder finds the user's order with the greatest id in WalletApi.orders, and
 * payAndWait clicks pay and returns the first toast after a reset.
 */
package com.selvanix.h5shouyougame.wallet;

import static com.selvanix.h5shouyougame.wallet.Wallet.click;
import static com.selvanix.h5shouyougame.wallet.Wallet.quiet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.PayCenterActivity;
import com.selvanix.h5shouyougame.ui.fragment.PayPTBFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import platform.User;
import platform.WalletApi;

/** 充值中心第一页：平台币充值 */
@RunWith(RobolectricTestRunner.class)
public class PayPTBTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    private ActivityController<PayCenterActivity> screen;

    @After
    public void closeAndTurnAllPayWaysOn() {
        screen.pause().stop().destroy();
        WalletApi.payWay.put("weixin", "1");
        WalletApi.payWay.put("alipay", "1");
    }

    /** 打开充值中心，等平台币充值页取到支付方式 */
    private View open() {
        screen = Robolectric.buildActivity(PayCenterActivity.class).setup();
        FragmentActivity activity = screen.get();
        quiet();
        // The platform-coin page is picked by its type from the manager's fragments.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PayPTBFragment) return f.getView();
        throw new AssertionError("no PayPTBFragment");
    }

    private static String payAndWait(View page) {
        // Clearing first makes the wait below end on this payment's toast, not an earlier one.
        ShadowToast.reset();
        click(page.findViewById(R.id.btn_pay));
        Platform.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static WalletApi.Order lastOrder(User u) {
        // o.user == u matches the very User object Wallet.login returned; ids compare as strings
        // and the greatest wins; null means the user has no order.
        WalletApi.Order last = null;
        for (WalletApi.Order o : WalletApi.orders.values())
            if (o.user == u && (last == null || o.id.compareTo(last.id) > 0)) last = o;
        return last;
    }

    @Test
    public void weChatTopUpMakesAnOrderAndFindsNoWeChat() {
        User u = Wallet.login("wallet31");
        View page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_wx).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_zfb).getVisibility());
        // The 500 preset; the order below is expected to carry amount 500.00 and way weixin.
        click(page.findViewById(R.id.btn_500));
        // Under Robolectric no WeChat client is installed, so the page says so, yet an unpaid
        // order for the user already exists and the balance stays 0.
        assertEquals("您还未安装微信客户端", payAndWait(page));
        WalletApi.Order order = lastOrder(u);
        assertEquals("weixin", order.way);
        assertEquals("500.00", order.amount);
        assertFalse(order.paid);
        assertEquals(0, u.balance);
    }

    @Test
    public void typedAmountByAlipayIsUnpaidUntilPaid() {
        // Set before open() because the page loads the pay ways when it opens; the WeChat button
        // is then GONE.
        WalletApi.payWay.put("weixin", "0");
        User u = Wallet.login("wallet32");
        View page = open();
        assertEquals(View.GONE, page.findViewById(R.id.btn_wx).getVisibility());
        ((EditText) page.findViewById(R.id.edit_pay)).setText("66");
        // Without answerPaidForTest the Alipay step fails, leaving the order unpaid and the
        // balance 0.
        assertEquals("支付失败", payAndWait(page));
        assertFalse(lastOrder(u).paid);
        assertEquals(0, u.balance);

        // The next payment then succeeds: the newest order reads 66.00, 66 platform coins land in
        // balance and the record's remark is 支付宝充值.
        PayTask.answerPaidForTest();
        assertEquals("支付成功", payAndWait(page));
        assertEquals("66.00", lastOrder(u).amount);
        assertEquals(66, u.balance);
        assertEquals("支付宝充值", u.balanceRecords.get(0).remark);
    }

    @Test
    public void noAmountZeroAmountAndNoPayWayAreRefused() {
        WalletApi.payWay.put("weixin", "0");
        WalletApi.payWay.put("alipay", "0");
        User u = Wallet.login("wallet33");
        View page = open();
        EditText edit = page.findViewById(R.id.edit_pay);
        edit.setText("0");
        // The field does not keep a typed 0 and stays empty, so the pay click asks for an amount.
        assertEquals("", edit.getText().toString());
        click(page.findViewById(R.id.btn_pay));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.btn_30));
        click(page.findViewById(R.id.btn_pay));
        // With an amount but both pay ways off, the page refuses before any order is made, as the
        // null lastOrder shows.
        assertEquals("未开启任何支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastOrder(u));
    }
}
