/*
 * Robolectric tests of the main screen. They cover the five bottom tabs and their label colours,
 * and tab switches that other pages trigger through the bus. They also cover the first-run privacy
 * dialog versus the later advert, restarting an unfinished download, and exiting with two back
 * presses. Each test opens MainActivity through Start.main, which waits for the start-up requests,
 * and reads pages and started intents through the Start helpers.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.next;
import static com.selvanix.h5shouyougame.start.Start.page;
import static com.selvanix.h5shouyougame.start.Start.row;
import static com.selvanix.h5shouyougame.start.Start.shown;
import static com.selvanix.h5shouyougame.start.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.DBGame;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.service.DownLoadService;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.dialog.AdvertiseDialog;
import com.selvanix.h5shouyougame.ui.dialog.PrivacyPolicyDialog;
import com.selvanix.h5shouyougame.ui.fragment.HomeGameFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeMyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @After
    public void close() {
        Start.closeAll();
    }

    @Test
    public void bottomButtonsSwitchTheFiveTabsAndTheirColours() {
        MainActivity m = Start.main();
        ViewPager pager = m.findViewById(R.id.pager_NoSlide);
        int[] buttons = {R.id.btn_home, R.id.btn_game, R.id.btn_gift, R.id.btn_shop, R.id.btn_my};
        int[] labels = {R.id.tv_home, R.id.tv_game, R.id.tv_gift, R.id.tv_shop, R.id.tv_my};
        String[] pages = {"HomeHomeFragment", "HomeGameFragment", "HomeShiWanFragment", "HomeShopFragment", "HomeMyFragment"};
        // Walking the buttons from last to first shows that each button sets its own index,
        // whatever the pager showed before.
        for (int i = buttons.length - 1; i >= 0; i--) {
            tab(m, buttons[i]);
            assertEquals(i, pager.getCurrentItem());
            // Item i of the adapter must be the fragment class at pages[i]; for example, button
            // index 2 maps to HomeShiWanFragment.
            assertEquals(pages[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
            for (int j = 0; j < labels.length; j++) {
                // Only the label of the selected tab uses R.color.font_lan and the other four use
                // R.color.font_hui; for i = 3 only tv_shop takes font_lan.
                int colour = m.getResources().getColor(i == j ? R.color.font_lan : R.color.font_hui);
                assertEquals(colour, ((TextView) m.findViewById(labels[j])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void busTagsSwitchToTheShopHomeAndGameTabs() {
        Start.started();
        Accounts.register(Platform.server(), "tabs01", "secret01");
        Accounts.login("tabs01", "secret01");
        MainActivity m = Start.main();
        ViewPager pager = m.findViewById(R.id.pager_NoSlide);
        // 我的页的“商城”：GO_SHOP
        tab(m, R.id.btn_my);
        click(page(m, HomeMyFragment.class).findViewById(R.id.btn_shop));
        // The shop switch is posted with a delay, so 200 ms of looper time must pass before the
        // pager moves.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Index 3 is the shop, fourth in the buttons order above.
        assertEquals(3, pager.getCurrentItem());
        // 任务中心的“去充值”：GO_HOME
        click(page(m, HomeHomeFragment.class).findViewById(R.id.btn_discount));
        IntegrationTaskActivity task = Start.open(IntegrationTaskActivity.class, next(m, IntegrationTaskActivity.class));
        click(task.findViewById(R.id.btn_pay));
        assertEquals(0, pager.getCurrentItem());
        // 首页的游戏分类：到游戏页的那一类（"Game_type"）
        click(row(page(m, HomeHomeFragment.class), R.id.home_game_type, 1));
        Start.quiet();
        assertEquals(1, pager.getCurrentItem());
        // Game-type row 1 moves the outer pager to the game tab (item 1) and the game page's inner
        // pager to item 2.
        assertEquals(2, ((ViewPager) page(m, HomeGameFragment.class).findViewById(R.id.game_pager)).getCurrentItem());
    }

    @Test
    public void firstRunShowsThePrivacyPolicyAndLaterRunsTheAdvert() {
        MainActivity m = Start.main();
        // On a fresh application the privacy dialog is shown on the first start.
        Dialog privacy = shown(PrivacyPolicyDialog.class);
        TextView msg = privacy.findViewById(R.id.tv_msg);
        // The spans come back in text order: the first opens the registration agreement and the
        // second opens the privacy page.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        links[0].onClick(msg);
        assertEquals(Platform.server().baseUrl() + "/app/Registration_Agreement", next(m, WebViewActivity.class).getStringExtra("url"));
        links[1].onClick(msg);
        assertEquals(Platform.server().baseUrl() + "/app/Registration_Yinsi", next(m, WebViewActivity.class).getStringExtra("url"));
        click(privacy.findViewById(R.id.btn_ok));
        assertFalse(privacy.isShowing());
        // Accepting stores the flag as false, so a later start skips the dialog.
        assertFalse(SharedPreferencesUtils.getShowAgreement(m));
        // No advert is shown on the same run that asked about privacy.
        assertTrue(shown(AdvertiseDialog.class) == null);

        // 再次启动：不再问隐私政策，弹出广告（未登录点广告先登录）
        MainActivity again = Start.main();
        assertTrue(shown(PrivacyPolicyDialog.class) == null);
        Dialog advert = shown(AdvertiseDialog.class);
        click(advert.findViewById(R.id.imgView));
        // The test never logged in, so clicking the advert image must open the login page first.
        next(again, LoginActivity.class);
        click(advert.findViewById(R.id.btn_close));
        assertFalse(advert.isShowing());
    }

    @Test
    public void unfinishedDownloadsAreRestarted() {
        Start.started();
        String url = Platform.server().baseUrl() + "/file/game1.apk";
        DBGame game = new DBGame();
        game.id = "1";
        game.url = url;
        game.status = 4;
        // Stores a record for game "1" pointing at the server's apk, in the state the main screen
        // looks for.
        SQLiteDbHelper.addGame(game);
        // 上次下载到一半（记录未完成）
        Aria.download(this).load(url).setFilePath(FileTools.getInstance().getGamePath("1")).start();
        Aria.download(this).load(url).stop();
        MainActivity m = Start.main();
        // The check for unfinished downloads runs later than the page's setup, so three seconds of
        // looper time are run before reading started services.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The restart goes through DownLoadService, with the URL and game id as extras.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        assertEquals(url, service.getStringExtra("url"));
        assertEquals("1", service.getStringExtra("id"));
        m.finish();
    }

    @Test
    public void backTwiceExits() {
        MainActivity m = Start.main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (true) and only shows the warning toast.
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A second press kills the process, which ShadowProcess records for this pid.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
