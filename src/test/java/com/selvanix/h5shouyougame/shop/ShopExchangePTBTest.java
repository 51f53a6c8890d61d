/*
 * Checks exchanging shop points for platform coins at 10 points per coin. A user with 200 points
 * opens the exchange screen from the shop's points area, buys 7 coins for 70 points, and on return
 * the shop shows 130. The shop is paused and stopped while the exchange screen is in front and
 * restarted afterwards, as navigation would do.
 */
package com.selvanix.h5shouyougame.shop;

import static com.selvanix.h5shouyougame.shop.Shop.click;
import static com.selvanix.h5shouyougame.shop.Shop.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.ExchangePTBActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import platform.User;

/** 商城页点我的积分：积分兑换平台币（平台比例 10 积分换 1 平台币），回到商城积分跟着变 */
@RunWith(RobolectricTestRunner.class)
public class ShopExchangePTBTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void pointsBuyCoinsAndTheShopShowsWhatIsLeft() {
        User u = Shop.login("shop_ptb01", 200);
        ActivityController<AppCompatActivity> shop = Shop.shopTab();
        AppCompatActivity a = shop.get();
        assertEquals("200", text(a, R.id.tv_point));
        // The tap goes to the parent of the points label.
        click((View) a.findViewById(R.id.tv_point).getParent());
        shop.pause().stop();

        ActivityController<ExchangePTBActivity> exchange = Shop.next(a, ExchangePTBActivity.class);
        ExchangePTBActivity e = exchange.get();
        assertEquals("10:1", text(e, R.id.tv_bili));
        assertEquals("200", text(e, R.id.tv_Available_point));
        ((EditText) e.findViewById(R.id.edit_num)).setText("7");
        // 7 coins × 10 points = 70 points shown as the cost.
        assertEquals("70", text(e, R.id.tv_consume_point));
        click(e, R.id.btn_exchange);
        Platform.waitFor(e::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 200 − 70 = 130 points left, and the balance grows by the 7 coins bought.
        assertEquals(130, u.points);
        assertEquals(7, u.balance);
        exchange.pause().stop().destroy();

        shop.restart().resume();
        // After restart and resume, the label is polled until it shows the new server value.
        Platform.waitFor(() -> "130".equals(text(a, R.id.tv_point)));
        shop.pause().stop().destroy();
    }
}
