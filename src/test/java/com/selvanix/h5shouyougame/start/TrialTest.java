/*
 * Robolectric tests of the home trial-games tab against the shared platform server. The first test
 * checks the seeded rows, then that a row click before login starts the login page. After login
 * the same click opens the trial page with a token-bearing URL, and the row's button opens the
 * game detail page. The second test empties the seeded trial list and expects the empty state.
 * Start opens MainActivity in each test and closes everything afterwards.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.next;
import static com.selvanix.h5shouyougame.start.Start.page;
import static com.selvanix.h5shouyougame.start.Start.row;
import static com.selvanix.h5shouyougame.start.Start.tab;
import static com.selvanix.h5shouyougame.start.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.ShiWanWebviewActivity;
import com.selvanix.h5shouyougame.ui.fragment.HomeShiWanFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrialTest {
    @BeforeClass
    public static void server() {
        // Runs once before the class's tests; the returned server is not kept, so tests fetch it
        // again through Platform.server().
        Platform.server();
    }

    @After
    public void close() {
        Start.closeAll();
    }

    /** 网页最后加载的地址（X5 内核未加载时内部是系统 WebView） */
    static String loaded(Activity web) {
        // The layout holds the SDK WebView, and its getView() must be a system WebView for this
        // cast to succeed; that view's Robolectric shadow records the last URL it was asked to
        // load.
        return shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.tx_webview)).getView()).getLastLoadedUrl();
    }

    @Test
    public void trialTabListsTheTrialGamesAndOpensTheirPagesAfterLogin() {
        MainActivity m = Start.main();
        tab(m, R.id.btn_gift);
        View trial = page(m, HomeShiWanFragment.class);
        View first = row(trial, R.id.recy_shiwan, 0);
        assertEquals("星辰战纪", text(first, R.id.tv_game_name));
        assertEquals("5.00平台币", text(first, R.id.tv_money));
        assertEquals("马上赚", text(first, R.id.btn_button));
        View ended = row(trial, R.id.recy_shiwan, 1).findViewById(R.id.btn_button);
        assertEquals("已结束", ((android.widget.TextView) ended).getText().toString());
        assertFalse(ended.isEnabled());

        // While logged out, the row click must start LoginActivity rather than the trial page.
        click(first);
        next(m, LoginActivity.class);
        Accounts.register(Platform.server(), "trial01", "secret01");
        Accounts.login("trial01", "secret01");
        click(first);
        Intent page = next(m, ShiWanWebviewActivity.class);
        // Base URL, then "/app/Tplay/detail/id/1/token/", then the token of the user just logged
        // in; the same game id 1 comes back below as the "game_id" extra.
        String url = Platform.server().baseUrl() + "/app/Tplay/detail/id/1/token/" + SQLiteDbHelper.getUser().token;
        assertEquals(url, page.getStringExtra("url"));
        // Starting the page from the intent checks that it really loads the URL, not only that the
        // extra carries it.
        assertEquals(url, loaded(Start.open(ShiWanWebviewActivity.class, page)));
        click(first.findViewById(R.id.btn_button));
        assertEquals("1", next(m, GameDetActivity.class).getStringExtra("game_id"));
    }

    @Test
    public void noTrialGamesShowsTheEmptyState() {
        JsonObject home = Platform.server().seed.getAsJsonObject("home");
        JsonArray trial = home.getAsJsonArray("trial");
        // The seed is shared by every test on this server, so the original array is kept and put
        // back in finally; add replaces the "trial" member in place.
        home.add("trial", new JsonArray());
        try {
            MainActivity m = Start.main();
            tab(m, R.id.btn_gift);
            View page = page(m, HomeShiWanFragment.class);
            assertTrue(Start.shown(page, R.id.layout_nodata));
            assertEquals("暂无试玩游戏", text(page, R.id.tv_no_data));
        } finally {
            home.add("trial", trial);
        }
    }
}
