/*
 * Drives the gift flow through the app's real screens under Robolectric. In the first test a
 * signed-in user claims a gift from a game detail's gift tab. The claim dialog's code is then
 * copied to the clipboard, and the same code is read back from the user's gift list screen. The
 * second test opens the gift detail screen directly. Signed out, claiming leads to the login
 * screen. Signed in, with two copies of the screen open, the first claim succeeds and a later
 * claim from the stale copy is refused by a toast. Each step that depends on a network answer
 * polls with Platform.waitFor before reading views.
 */
package com.selvanix.h5shouyougame.games;

import static com.selvanix.h5shouyougame.games.GameScreens.click;
import static com.selvanix.h5shouyougame.games.GameScreens.detail;
import static com.selvanix.h5shouyougame.games.GameScreens.page;
import static com.selvanix.h5shouyougame.games.GameScreens.row;
import static com.selvanix.h5shouyougame.games.GameScreens.rows;
import static com.selvanix.h5shouyougame.games.GameScreens.text;
import static com.selvanix.h5shouyougame.games.GameScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.GiftDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGiftActivity;
import com.selvanix.h5shouyougame.ui.dialog.ReceiveGiftDialog;
import com.selvanix.h5shouyougame.ui.fragment.GameDetGiftFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @BeforeClass
    public static void server() {
        // Platform.server() is called once before the first test, ahead of any screen being built;
        // the tests call it again to reach users.
        Platform.server();
    }

    @Test
    public void giftTabReceivesShowsTheCodeAndMyGiftsListIt() {
        GameScreens.started();
        // Registration and login come after GameScreens.started(), so the account is signed in for
        // the screens built below.
        Accounts.register(Platform.server(), "gift0001", "pass0001");
        Accounts.login("gift0001", "pass0001");
        ActivityController<GameDetActivity> c = detail("1");
        click(c.get(), R.id.tab_btn_gift);
        View gifts = page(c.get(), GameDetGiftFragment.class);
        // The gift list is filled asynchronously, so its adapter is polled until both rows exist
        // before any row is read.
        Platform.waitFor(() -> rows(gifts, R.id.recyclerView) == 2);
        View first = row(gifts, R.id.recyclerView, 0);
        assertEquals("星辰新手礼包", text(first, R.id.tv_name));
        // Nothing in this test has claimed the gift yet when the row is read, so the remaining
        // share still shows 100%.
        assertEquals("剩余：100%", text(first, R.id.tv_num));
        click(first.findViewById(R.id.btn_lingqu));
        // Claiming is asynchronous; polling until the latest dialog is a ReceiveGiftDialog makes
        // sure the code is read from the claim dialog and not from another dialog.
        Platform.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReceiveGiftDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected code ends with the server-side id of gift0001, so it is different for every
        // registered user; the second test uses the same pattern with its own prefix.
        String code = "LB11U" + Platform.server().users.get("gift0001").id;
        assertEquals(code, text(dialog.getWindow().getDecorView(), R.id.tv_jihuoma));
        // Copy must place exactly the code, and nothing else, as the first item of the primary
        // clip.
        click(dialog.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The row is fetched again through row(), which lays the list out first, to read the
        // button after the claim has rebound it; its label has switched from claim to copy.
        assertEquals("复制", text(row(gifts, R.id.recyclerView, 0), R.id.btn_lingqu));
        c.destroy();

        // setup() takes the screen through create, start and resume in one call, so its first
        // request has been made when the wait below begins.
        ActivityController<MyGiftActivity> mine = Robolectric.buildActivity(MyGiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGiftActivity.class)).setup();
        View root = mine.get().getWindow().getDecorView();
        // gift0001 is a fresh account that has claimed exactly one gift, so the list ends at one
        // row.
        Platform.waitFor(() -> rows(root, R.id.recy_gift) == 1);
        assertEquals("星辰新手礼包", text(row(root, R.id.recy_gift, 0), R.id.tv_gift_name));
        // The code row puts a label in front of the code; the code itself must be the same string
        // that the claim dialog showed.
        assertEquals("礼包码：" + code, text(row(root, R.id.recy_gift, 0), R.id.tv_code));
        mine.destroy();
    }

    /**
     * Opens gift 12 with its name and version extras, then polls until the name view is no longer
     * empty, which shows the detail answer has been bound. The caller owns the returned controller
     * and must destroy it.
     */
    private static ActivityController<GiftDetActivity> giftDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetActivity.class)
                .putExtra("gift_id", "12").putExtra("gift_name", "星辰至尊礼包").putExtra("gift_version", "1");
        ActivityController<GiftDetActivity> c = Robolectric.buildActivity(GiftDetActivity.class, intent).setup();
        Platform.waitFor(() -> !text(c.get(), R.id.tv_gift_name).isEmpty());
        return c;
    }

    @Test
    public void giftDetailReceivesOnceAndASecondReceiveIsRefused() {
        GameScreens.started();
        ActivityController<GiftDetActivity> out = giftDetail();
        click(out.get(), R.id.btn_lingqu);
        // Signed out, claiming starts LoginActivity; getNextStartedActivity also consumes that
        // intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(out.get()).getNextStartedActivity().getComponent().getClassName());
        out.destroy();

        Accounts.register(Platform.server(), "gift0002", "pass0001");
        Accounts.login("gift0002", "pass0001");
        // Both screens are built before anything is claimed, so the second one still shows the
        // claim button after the first one claims.
        ActivityController<GiftDetActivity> c = giftDetail();
        ActivityController<GiftDetActivity> stale = giftDetail();
        GiftDetActivity a = c.get();
        View root = a.getWindow().getDecorView();
        // The list inside the detail screen is read from the first screen; its first row names a
        // gift other than the one passed in the extras.
        assertEquals("星辰新手礼包", text(row(root, R.id.recy_gift, 0), R.id.tv_name));
        click(a, R.id.btn_lingqu);
        // Success is detected through the button label changing to copy; the code is then read
        // from the latest dialog.
        Platform.waitFor(() -> text(a, R.id.btn_lingqu).equals("复制"));
        assertEquals("LB12U" + Platform.server().users.get("gift0002").id,
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_jihuoma));

        // The stale screen still offers a claim, so this claim reaches the server, which refuses
        // it as a duplicate.
        click(stale.get(), R.id.btn_lingqu);
        Platform.waitFor(() -> "您已领取过该礼包".equals(toast()));
        // A refused claim leaves the stale screen's button on its claim label.
        assertEquals("领取", text(stale.get(), R.id.btn_lingqu));

        click(a, R.id.btn_down);
        // The download button opens the owning game's detail with game_id "1".
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("game_id"));
        // Both controllers are destroyed at the end, the stale one included.
        c.destroy();
        stale.destroy();
    }
}
