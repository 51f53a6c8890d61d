/*
 * Checks GameDiscountActivity. Its pager's first page lists discount games with their discount
 * labels, and its second page lists rebate games. The mobile/H5 switch reloads both pages. Two
 * tests edit the shared server seed JSON in place and restore it in a finally block. One of them
 * scrolls the rebate list after the switch has emptied it. The other shows that an H5 row drawn
 * after a download-disabled game still has a usable start button.
 */
package com.selvanix.h5shouyougame.lists;

import static com.selvanix.h5shouyougame.lists.ListScreens.page;
import static com.selvanix.h5shouyougame.lists.ListScreens.row;
import static com.selvanix.h5shouyougame.lists.ListScreens.rows;
import static com.selvanix.h5shouyougame.lists.ListScreens.shown;
import static com.selvanix.h5shouyougame.lists.ListScreens.switchKind;
import static com.selvanix.h5shouyougame.lists.ListScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.GameDiscountActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void discountAndRebateGamesPerKind() {
        ActivityController<GameDiscountActivity> c = ListScreens.open(GameDiscountActivity.class);
        GameDiscountActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        // page() finds the fragment by the tag that FragmentPagerAdapter gave position 0.
        View discount = page(a.getSupportFragmentManager(), pager, 0);
        Platform.waitFor(() -> rows(discount, R.id.recy_game) == 1);
        // labels() joins the label texts in child order in List.toString form, so the order of the
        // labels matters as well as their text.
        assertEquals("[首充5折, 续充8折]", labels(row(discount, R.id.recy_game, 0)));

        // The pager is moved to index 1 before that page's fragment is looked up.
        pager.setCurrentItem(1);
        View rebate = page(a.getSupportFragmentManager(), pager, 1);
        Platform.waitFor(() -> rows(rebate, R.id.recy_game) == 1);
        View game = row(rebate, R.id.recy_game, 0);
        assertEquals("星辰战纪", text(game, R.id.tv_name));
        assertEquals("经典回合制仙侠手游", text(game, R.id.tv_jieshao));

        // Switching to H5 reloads both pages: the rebate page falls back to its no-data view, and
        // the discount page is refilled with the H5 game.
        switchKind(a.getWindow().getDecorView(), true);
        Platform.waitFor(() -> shown(rebate, R.id.layout_nodata));
        assertEquals("~暂无返利游戏~", text(rebate, R.id.tv_no_data));
        // The row count alone could still be met by the old mobile row, so the wait also checks
        // that the name is the H5 game.
        Platform.waitFor(() -> rows(discount, R.id.recy_game) == 1 && "消除乐园".equals(text(row(discount, R.id.recy_game, 0), R.id.tv_name)));
        assertEquals("[续充9折]", labels(row(discount, R.id.recy_game, 0)));
        c.destroy();
    }

    @Test
    public void scrollingRightAfterTheSwitchEmptiedTheRebatesDoesNotCrash() {
        // 仙侠奇缘也有返利：两行
        JsonObject rebate = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list").get(1).getAsJsonObject()
                .getAsJsonObject("fuli").getAsJsonObject("rebate");
        // The seed object is shared by the tests of this class, so the finally block writes the
        // empty text back; otherwise the one-row rebate check in discountAndRebateGamesPerKind
        // would see two rows.
        rebate.addProperty("set_text", "单日充值满50元返5%");
        try {
            ActivityController<GameDiscountActivity> c = ListScreens.open(GameDiscountActivity.class);
            GameDiscountActivity a = c.get();
            ViewPager pager = a.findViewById(R.id.game_viewPager);
            pager.setCurrentItem(1);
            View rebates = page(a.getSupportFragmentManager(), pager, 1);
            // With the extra rebate text there are two rebate rows, which firstRowOnly needs so
            // that one of them lies below the visible height.
            Platform.waitFor(() -> rows(rebates, R.id.recy_game) == 2);
            // The list is laid out exactly one row high, so only row 0 is laid out and row 1 would
            // appear only after a scroll.
            RecyclerView list = ListScreens.firstRowOnly(rebates, R.id.recy_game);
            // 换成 H5 清空了列表，H5 的返利游戏还没到时往下滚
            a.findViewById(R.id.btn_h5).performClick();
            // The switch empties the adapter at once, before the H5 answer arrives, so the scroll
            // below runs against an empty list.
            assertEquals(0, rows(rebates, R.id.recy_game));
            // Scrolling by a full list height makes RecyclerView lay out positions past row 0
            // while the adapter has none; the test passes if this throws nothing and the no-data
            // view then appears.
            list.scrollBy(0, list.getHeight());
            Platform.waitFor(() -> shown(rebates, R.id.layout_nodata));
            c.destroy();
        } finally {
            rebate.addProperty("set_text", "");
        }
    }

    @Test
    public void anH5GameShownAfterADownloadDisabledGameCanBeStarted() {
        JsonObject game = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list").get(0).getAsJsonObject();
        // xia_status 0 on game 0 makes that row's start button disabled, as the assertion below
        // checks.
        game.addProperty("xia_status", 0);
        try {
            ActivityController<GameDiscountActivity> c = ListScreens.open(GameDiscountActivity.class);
            GameDiscountActivity a = c.get();
            View discount = page(a.getSupportFragmentManager(), a.findViewById(R.id.game_viewPager), 0);
            Platform.waitFor(() -> rows(discount, R.id.recy_game) == 1);
            assertFalse(row(discount, R.id.recy_game, 0).findViewById(R.id.btn_start_game).isEnabled());

            switchKind(a.getWindow().getDecorView(), true);
            // The row shown at position 0 after the switch is the H5 game, so the enabled state
            // must be reset for it and not carried over from the disabled row.
            Platform.waitFor(() -> rows(discount, R.id.recy_game) == 1 && "消除乐园".equals(text(row(discount, R.id.recy_game, 0), R.id.tv_name)));
            assertEquals("开始", text(row(discount, R.id.recy_game, 0), R.id.btn_start_game));
            assertTrue(row(discount, R.id.recy_game, 0).findViewById(R.id.btn_start_game).isEnabled());
            c.destroy();
        } finally {
            // Restores xia_status 1 even when an assertion fails, since other tests read the same
            // seed.
            game.addProperty("xia_status", 1);
        }
    }

    /**
     * Collects the text of every child of the row's label group in child order; each child is cast
     * to TextView. For example two labels "a" and "b" give "[a, b]".
     */
    private static String labels(View row) {
        ViewGroup labels = row.findViewById(R.id.game_label);
        List<CharSequence> names = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) names.add(((TextView) labels.getChildAt(i)).getText());
        return names.toString();
    }
}
