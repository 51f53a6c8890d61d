/*
 * Robolectric tests of the balance screen. Each test logs a fresh account in with Wallet.login,
 * prepares that user or the next server reply, builds BalanceActivity and polls with
 * Platform.waitFor until the network reply has reached the views. The first test checks the
 * per-game bound-coin rows and where the top-up button leads. The other two check the empty state,
 * once for a user without bound coins and once for a reply whose data is null.
 */
package com.selvanix.h5shouyougame.wallet;

import static com.selvanix.h5shouyougame.wallet.Wallet.click;
import static com.selvanix.h5shouyougame.wallet.Wallet.rows;
import static com.selvanix.h5shouyougame.wallet.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.BalanceActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.PayCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import platform.User;

/** 余额：各游戏的绑币，充值按钮 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    /**
     * Runs before the tests; each test still uses its own account name, so users made by other
     * tests never show up in its rows.
     */
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void listsBoundCoinsPerGameAndTopUpOpensPayCenterOrLogin() {
        User u = Wallet.login("wallet01");
        // Balances go on the server-side User before the activity is built, because the screen
        // loads them while it starts; keys are game ids as strings, and the test expects id 1 to
        // read 仙剑奇缘 and id 2 三国战纪.
        u.bindBalance.put("1", 120);
        u.bindBalance.put("2", 30);
        Activity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView recy = activity.findViewById(R.id.game_recy);
        // The list fills when the network reply arrives, so asserting right after setup() would
        // see an empty adapter.
        Platform.waitFor(() -> recy.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("仙剑奇缘 120", "三国战纪 30"), rows(recy));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_nodata).getVisibility());

        click(activity.findViewById(R.id.btn_cz));
        // getNextStartedActivity removes the intent it returns, so the check after logout sees
        // only the second click's intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), next.getComponent().getClassName());
        // Read with default 0 so that a missing extra fails the check instead of passing.
        assertEquals(2, next.getIntExtra("inputType", 0));

        // With the saved login deleted, the same button on the same screen opens LoginActivity, so
        // the login state is checked on each click and not only when the screen was created.
        SQLiteDbHelper.deleteLoginUser();
        click(activity.findViewById(R.id.btn_cz));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noBoundCoinsShowsTheEmptyState() {
        Wallet.login("wallet02");
        Activity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        View empty = activity.findViewById(R.id.layout_nodata);
        Platform.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无绑币余额", text(activity.getWindow().getDecorView(), R.id.tv_no_data));
        assertEquals(View.GONE, activity.findViewById(R.id.SmartRefresh).getVisibility());
    }

    @Test
    public void answerWithoutDataShowsTheEmptyState() {
        Wallet.login("wallet03");
        // The next USER_BALANCE reply is code 200 with null data; the screen must treat it like a
        // user with no bound coins.
        Platform.answerOnce("USER_BALANCE", "{\"code\":200,\"msg\":\"成功\",\"data\":null}");
        Activity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        View empty = activity.findViewById(R.id.layout_nodata);
        Platform.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.SmartRefresh).getVisibility());
    }
}
