/*
 * Robolectric tests of the points-to-platform-coin exchange screen, opened with ratio extra bili
 * 10 and the points count the page believes the user has. exchange types a count into edit_num and
 * clicks the button. The first refusals come from the page's own checks as toasts; the last comes
 * from the platform, and afterwards the server-side User is checked to be unchanged.
 */
package com.selvanix.h5shouyougame.wallet;

import static com.selvanix.h5shouyougame.wallet.Wallet.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.ExchangePTBActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.User;

/** 积分兑换平台币：拒绝的几种情况（兑换成功见 shop.ShopExchangePTBTest） */
@RunWith(RobolectricTestRunner.class)
public class ExchangePTBTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * bili is the ratio the typed count is multiplied by and point is the page's own idea of the
     * balance; with bili 10 and point 200 the page allows counts up to 20.
     */
    private static Activity open(int points) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangePTBActivity.class)
                .putExtra("bili", 10).putExtra("point", points);
        return Robolectric.buildActivity(ExchangePTBActivity.class, intent).setup().get();
    }

    private static void exchange(Activity activity, String num) {
        ((EditText) activity.findViewById(R.id.edit_num)).setText(num);
        click(activity.findViewById(R.id.btn_exchange));
    }

    @Test
    public void emptyZeroAndMoreThanOwnedAreRefused() {
        User u = Wallet.login("wallet22");
        u.points = 20;
        Activity activity = open(200);
        exchange(activity, "");
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        exchange(activity, "0");
        assertEquals("兑换数量不得小于1", ShadowToast.getTextOfLatestToast());
        // 21 × 10 = 210 is more than the page's 200, so the page refuses without a request.
        exchange(activity, "21");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // 数量乘以比例超出 int；十位数以上只取前九位
        for (String num : new String[]{"429496730", "12345678901"}) {
            // Clears the last toast so each turn of the loop checks its own message.
            ShadowToast.reset();
            // 429496730 × 10 = 4294967300, which in int would wrap to 4 and pass the 200 check;
            // 12345678901 keeps its first nine digits 123456789, and × 10 = 1234567890 is still
            // above 200; both must say 积分不足.
            exchange(activity, num);
            assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        }
        // 页面以为有 200 积分，平台上只有 20：平台拒绝，页面显示平台的原因
        ShadowToast.reset();
        exchange(activity, "5");
        // The platform's refusal arrives with the network reply, so the test waits for a toast
        // after the reset above.
        Platform.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // After the refusal the page stays open and the platform's points, balance and point
        // records are unchanged.
        assertFalse(activity.isFinishing());
        assertEquals(20, u.points);
        assertEquals(0, u.balance);
        assertTrue(u.pointRecords.isEmpty());
    }
}
