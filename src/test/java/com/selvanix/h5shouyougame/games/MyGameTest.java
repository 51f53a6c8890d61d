/*
 * Checks the collected-games page of MyGameActivity. Game ids are added straight into the
 * server-side user's collect set, and the page must list them with a per-game start or download
 * button. Manage mode is then used to select one row and delete it. The test asserts the server
 * set, the list and the manage controls after the delete.
 */
package com.selvanix.h5shouyougame.games;

import static com.selvanix.h5shouyougame.games.GameScreens.click;
import static com.selvanix.h5shouyougame.games.GameScreens.page;
import static com.selvanix.h5shouyougame.games.GameScreens.row;
import static com.selvanix.h5shouyougame.games.GameScreens.rows;
import static com.selvanix.h5shouyougame.games.GameScreens.text;
import static com.selvanix.h5shouyougame.games.GameScreens.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;
import com.selvanix.h5shouyougame.ui.fragment.GameCollectFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import platform.User;

@RunWith(RobolectricTestRunner.class)
public class MyGameTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void collectionsAreListedAndManageModeCancelsTheSelected() {
        GameScreens.started();
        Accounts.register(Platform.server(), "mygame01", "pass0001");
        // The login has to happen before the screen is built, so the page loads the collections of
        // mygame01.
        Accounts.login("mygame01", "pass0001");
        User user = Platform.server().users.get("mygame01");
        // The collections are seeded on the server object directly, without going through any
        // collect button; ids "1" and "3" give the two rows read below.
        user.collects.add("1");
        user.collects.add("3");
        ActivityController<MyGameActivity> c = Robolectric.buildActivity(MyGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class)).setup();
        MyGameActivity a = c.get();
        View collect = page(a, GameCollectFragment.class);
        Platform.waitFor(() -> rows(collect, R.id.recy_msg) == 2);
        assertEquals("星辰战纪", text(row(collect, R.id.recy_msg, 0), R.id.tv_name));
        // The two collected games show different button labels, so each row's button depends on
        // its own game.
        assertEquals("下载", text(row(collect, R.id.recy_msg, 0), R.id.btn_start_game));
        assertEquals("开始", text(row(collect, R.id.recy_msg, 1), R.id.btn_start_game));

        // Entering manage mode relabels the manage button to cancel, shows the delete control and
        // shows a select control on each row.
        click(a, R.id.btn_manage);
        assertEquals("取消", text(a, R.id.btn_manage));
        assertEquals(View.VISIBLE, collect.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.VISIBLE, row(collect, R.id.recy_msg, 0).findViewById(R.id.btn_select).getVisibility());
        // Only row 0 is selected, so the delete sends just that one game.
        click(row(collect, R.id.recy_msg, 0).findViewById(R.id.btn_select));
        click(collect.findViewById(R.id.btn_delete));
        // The toast and the shorter list are polled in one condition, so the assertions below run
        // only after both have appeared.
        Platform.waitFor(() -> "删除成功".equals(toast()) && rows(collect, R.id.recy_msg) == 1);
        // The set comparison shows that only id "1" was removed and that "3" was kept.
        assertEquals(Collections.singleton("3"), user.collects);
        assertEquals("消除乐园", text(row(collect, R.id.recy_msg, 0), R.id.tv_name));
        // A finished delete leaves manage mode: the label reverts and the delete control is hidden
        // again.
        assertEquals("管理", text(a, R.id.btn_manage));
        assertEquals(View.GONE, collect.findViewById(R.id.btn_delete).getVisibility());
        c.destroy();
    }
}
