/*
 * Robolectric tests of the bill screen, which shows one record type at a time (platform coin,
 * bound coin, points) with income and expenses on two fragments. Records are written straight into
 * the server-side User through WalletApi before BillActivity is built. After each click the test
 * waits with quiet() until no OkGo call is running, then reads the rows of fragment 0 or 1 through
 * page. The controller kept in screen lets close() finish the lifecycle after every test.
 */
package com.selvanix.h5shouyougame.wallet;

import static com.selvanix.h5shouyougame.wallet.Wallet.click;
import static com.selvanix.h5shouyougame.wallet.Wallet.quiet;
import static com.selvanix.h5shouyougame.wallet.Wallet.rows;
import static com.selvanix.h5shouyougame.wallet.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.BillActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.User;
import platform.WalletApi;

/** 账单：平台币、绑币、积分三类流水，收入、支出两页 */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * Assigned by each test as it builds the activity, so that close() can pause, stop and destroy
     * it afterwards.
     */
    private ActivityController<BillActivity> screen;

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    /** 收入页、支出页的列表（各自页面里找） */
    private static List<String> page(Activity activity, int index) {
        // Fragments are taken by their position in the manager: the point test expects +10 on
        // index 0 (income) and -30 on index 1 (expenses).
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(index);
        return rows((RecyclerView) f.getView().findViewById(R.id.game_recy));
    }

    @Test
    public void coinBoundCoinAndPointRecordsPerTab() {
        User u = Wallet.login("wallet11");
        // The expected row "平台币充值 微信充值 … +100" shows the title, the remark, some text the test
        // does not fix, and the signed amount, which is why the regexes use .* in the middle.
        WalletApi.record(u.balanceRecords, "1", "平台币充值", 100, "微信充值");
        WalletApi.record(u.bindBalanceRecords, "1", "仙剑奇缘", 50, "");
        // The sign-in record is expected on the income page as +10, and the one below on the
        // expense page as 兑换平台币 -30, so the title shown for an exchange is not the 平台币 passed
        // here.
        WalletApi.pointRecord(u, "2", "签到", 0, "", 10);
        WalletApi.pointRecord(u, "3", "平台币", 6, "", 30);
        Activity activity = (screen = Robolectric.buildActivity(BillActivity.class).setup()).get();
        // Waits until the first type's records have arrived before the header and rows are read.
        quiet();
        assertEquals("平台币", text(activity.getWindow().getDecorView(), R.id.tv_type));
        assertTrue(page(activity, 0).get(0).matches("平台币充值 微信充值 .* \\+100"));

        // Switching type reloads the list: tv_type becomes 绑定平台币 and the new rows are read only
        // after another quiet().
        click(activity.findViewById(R.id.btn_bind_ptb));
        quiet();
        assertEquals("绑定平台币", text(activity.getWindow().getDecorView(), R.id.tv_type));
        assertTrue(page(activity, 0).get(0).matches("仙剑奇缘 .* \\+50"));

        click(activity.findViewById(R.id.btn_point));
        quiet();
        assertTrue(page(activity, 0).get(0).matches("签到 .* \\+10"));
        assertTrue(page(activity, 1).get(0).matches("兑换平台币 .* -30"));
    }

    @Test
    public void openedAtPointsWithNoRecordsShowsTheEmptyState() {
        Wallet.login("wallet12");
        // inputType 3 opens the screen directly on points, as the 积分 header confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("inputType", 3);
        Activity activity = (screen = Robolectric.buildActivity(BillActivity.class, intent).setup()).get();
        // Moves the main looper clock 300 ms ahead and runs what was posted up to then, so delayed
        // work on the looper has run before quiet() waits for the network.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        quiet();
        // Here the header is read inside fragment 0's own view rather than the activity's decor
        // view.
        View first = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("积分", text(first, R.id.tv_type));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals("暂无记录", text(first, R.id.tv_no_data));
        // With no records the list has no children, so rows gives an empty list.
        assertEquals(Collections.emptyList(), page(activity, 0));
    }
}
