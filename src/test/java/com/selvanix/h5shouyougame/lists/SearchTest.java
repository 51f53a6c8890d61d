/*
 * Exercises the search screen: hot words, submitting with the keyboard's search action, the 800 ms
 * delayed search while typing, the empty-result view, and the search history kept in SQLite. The
 * first test follows one session through history order, replay from a history row and deletion.
 * The second holds a reply back and runs a load-more, then checks that a new keyword's results
 * replace the earlier rows instead of adding to them. Both tests wait on the OkGo dispatcher or on
 * view state instead of sleeping, because replies arrive off the main thread.
 */
package com.selvanix.h5shouyougame.lists;

import static com.selvanix.h5shouyougame.lists.ListScreens.click;
import static com.selvanix.h5shouyougame.lists.ListScreens.row;
import static com.selvanix.h5shouyougame.lists.ListScreens.rows;
import static com.selvanix.h5shouyougame.lists.ListScreens.shown;
import static com.selvanix.h5shouyougame.lists.ListScreens.started;
import static com.selvanix.h5shouyougame.lists.ListScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 输入关键字并按键盘的搜索 */
    private static void search(SearchActivity a, String key) {
        EditText edit = a.findViewById(R.id.search_edit);
        edit.setText(key);
        // Fires the editor action directly, so it takes the same path as the keyboard's search key
        // without a real keyboard.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hotWordsSearchAndHistory() {
        ActivityController<SearchActivity> c = ListScreens.open(SearchActivity.class);
        SearchActivity a = c.get();
        View root = a.getWindow().getDecorView();
        ViewGroup hot = a.findViewById(R.id.game_label);
        // Two hot words come from the server; waiting for them also means the screen's first
        // request has been answered.
        Platform.waitFor(() -> hot.getChildCount() == 2);
        assertFalse(shown(root, R.id.search_layout));

        search(a, "星辰");
        Platform.waitFor(() -> rows(root, R.id.recy_search) == 1);
        assertEquals("星辰战纪", text(row(root, R.id.recy_search, 0), R.id.tv_name));
        assertFalse(shown(root, R.id.start_layout));
        // The submitted keyword becomes the first entry of the stored history.
        assertEquals("星辰", SQLiteDbHelper.getSreachRecords().get(0).name);

        // 只输入不按搜索：停 800 毫秒后搜索，不记历史
        ((EditText) a.findViewById(R.id.search_edit)).setText("仙侠");
        // Advances the main looper clock past the typing delay, so the delayed search runs without
        // a real wait.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        Platform.waitFor(() -> rows(root, R.id.recy_search) == 1 && "仙侠奇缘".equals(text(row(root, R.id.recy_search, 0), R.id.tv_name)));
        click(row(root, R.id.recy_search, 0));
        assertEquals("2", started(a, GameDetActivity.class, "game_id"));

        search(a, "没有这个游戏");
        Platform.waitFor(() -> shown(root, R.id.layout_nodata));
        assertEquals("~空空如也~", text(root, R.id.tv_no_data));

        // 历史：最近的在前，点一条再搜一次
        click(a.findViewById(R.id.btn_cancel));
        assertTrue(shown(root, R.id.start_layout));
        // History is listed most recent first, so the earliest keyword is the last of the three
        // rows.
        assertEquals(3, rows(root, R.id.search_history_recy));
        assertEquals("星辰", text(row(root, R.id.search_history_recy, 2), R.id.tv_name));
        click(row(root, R.id.search_history_recy, 2));
        assertEquals("星辰", ((EditText) a.findViewById(R.id.search_edit)).getText().toString());
        // Tapping a history row refills the edit box and searches again, which brings the result
        // list back into view.
        Platform.waitFor(() -> rows(root, R.id.recy_search) == 1 && shown(root, R.id.SmartRefresh));

        click(hot.getChildAt(0));
        assertEquals("1", started(a, GameDetActivity.class, "game_id"));
        // Tapping a hot word also records that game's name as the latest history entry.
        assertEquals("星辰战纪", SQLiteDbHelper.getSreachRecords().get(0).name);

        click(a.findViewById(R.id.btn_delete));
        assertFalse(shown(root, R.id.search_layout));
        assertEquals(0, rows(root, R.id.search_history_recy));
        // Delete empties both the on-screen history and the database table, and hides the history
        // section.
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
        c.destroy();
    }

    /** 等网络请求都答完、回调执行完 */
    private static void answered() {
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** 换关键字再搜（加载过下一页、上一次有结果）：列表只显示新关键字的结果 */
    @Test
    public void aNewKeywordShowsOnlyItsOwnResults() {
        ActivityController<SearchActivity> c = ListScreens.open(SearchActivity.class);
        SearchActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recy_search);
        Platform.waitFor(() -> ((ViewGroup) a.findViewById(R.id.game_label)).getChildCount() == 2);
        // 网络慢：按了搜索还没答复，输入引起的延时搜索也发出
        CountDownLatch reply = Platform.networkWaitsOnce("GAME_SREACH");
        search(a, "星辰");
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        reply.countDown();
        answered();
        // Two replies for one keyword must still leave a single row, not a duplicate.
        assertEquals(1, list.getChildCount());
        assertEquals("星辰战纪", text(list.getChildAt(0), R.id.tv_name));
        // 上拉加载：没有第二页
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((SmartRefreshLayout) a.findViewById(R.id.SmartRefresh)).autoLoadMore();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        answered();

        // 只输入不按搜索：停 800 毫秒后搜
        ((EditText) a.findViewById(R.id.search_edit)).setText("仙侠");
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        answered();
        // After that load-more, the new keyword's single result replaces the earlier row instead
        // of being added after it.
        assertEquals(1, list.getChildCount());
        assertEquals("仙侠奇缘", text(list.getChildAt(0), R.id.tv_name));

        // 没有结果：“空空如也”底下不留上一次的行
        search(a, "没有这个游戏");
        answered();
        assertTrue(shown(a.getWindow().getDecorView(), R.id.layout_nodata));
        // The empty view shows, and no row from the previous keyword remains under it.
        assertEquals(0, list.getChildCount());
        c.destroy();
    }
}
