/*
 * Tests exchanging virtual items straight from the shop tab, with no confirmation screen. The
 * first test checks the dialog that shows the redemption code, copying that code, the point
 * deduction on the server and on the shop label, and the code in the order list. The second checks
 * the server's refusal when the user has too few points. The shop controller field is set in each
 * test and closed after it.
 */
package com.selvanix.h5shouyougame.shop;

import static com.selvanix.h5shouyougame.shop.Shop.click;
import static com.selvanix.h5shouyougame.shop.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.ShopOrderActivity;
import com.selvanix.h5shouyougame.ui.dialog.ExchangeVirtualDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.User;

/** 兑换虚拟物品：直接兑换，弹出兑换码，可复制；订单里也有兑换码 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeVirtualTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    private ActivityController<AppCompatActivity> shop;

    @After
    public void close() {
        shop.pause().stop().destroy();
    }

    @Test
    public void exchangedAtOnceTheCodeIsShownCopiedAndListedInTheOrders() {
        User u = Shop.login("virtual01", 250);
        AppCompatActivity a = (shop = Shop.shopTab()).get();
        assertEquals("250", text(a, R.id.tv_point));
        click(Shop.row(Shop.goods(a, 0), "10元话费"));
        Shop.quiet();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ExchangeVirtualDialog && d.isShowing());
        // The dialog must show the good_key of the newest server order, at index 0.
        String code = u.shopOrders.get(0).good_key;
        assertEquals(code, text(d.getWindow().getDecorView(), R.id.tv_jihuoma));
        click(d.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        // Copy puts the code as the first item of the primary clip and confirms with a toast.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.btn_close));
        assertFalse(d.isShowing());
        // 250 − 150 leaves 100 points on the server, so this item costs 100 here.
        assertEquals(150, u.points);
        // The shop's points label updates asynchronously, so it is polled instead of read once.
        Platform.waitFor(() -> "150".equals(text(a, R.id.tv_point)));

        // Closing the dialog starts no screen, so the order list is built directly from an Intent.
        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class)).setup().get();
        Shop.quiet();
        View row = Shop.row(orders.findViewById(R.id.recy_order), "10元话费");
        assertEquals("兑换码：" + code, text(row, R.id.tv_code));
    }

    @Test
    public void notEnoughPointsGetsTheServersRefusal() {
        User u = Shop.login("virtual02", 149);
        AppCompatActivity a = (shop = Shop.shopTab()).get();
        click(Shop.row(Shop.goods(a, 0), "视频月卡"));
        Shop.quiet();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExchangeVirtualDialog);
        // After the refusal the server keeps all 149 points and no code dialog is shown.
        assertEquals(149, u.points);
    }
}
