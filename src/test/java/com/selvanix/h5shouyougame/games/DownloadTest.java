/*
 * Robolectric tests that drive game downloads end to end against the fake server from Platform. A
 * detail screen's download button starts DownLoadService, the test builds and starts that service
 * itself, and then it waits on the game's status in SQLiteDbHelper and on the screen labels. Some
 * tests swap in a server handler that sends part of a file and blocks on a latch, so pause, resume
 * and unknown-size progress can be seen mid-transfer. These tests edit the shared server seed and
 * restore it in finally. Later steps follow the record into the My Games download list for
 * install, retry and delete, and one test covers the app update dialog.
 */
package com.selvanix.h5shouyougame.games;

import static com.selvanix.h5shouyougame.games.GameScreens.click;
import static com.selvanix.h5shouyougame.games.GameScreens.detail;
import static com.selvanix.h5shouyougame.games.GameScreens.next;
import static com.selvanix.h5shouyougame.games.GameScreens.page;
import static com.selvanix.h5shouyougame.games.GameScreens.row;
import static com.selvanix.h5shouyougame.games.GameScreens.rows;
import static com.selvanix.h5shouyougame.games.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.google.gson.JsonObject;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.CheckUpAppBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.service.DownLoadService;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;
import com.selvanix.h5shouyougame.ui.dialog.DownloadAppDialog;
import com.selvanix.h5shouyougame.ui.fragment.GameDownFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Platform.server() is called once before any test, so the fake server exists for the whole
     * class; tests reach it again the same way to read its base URL, add pages or change its seed.
     */
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 详情页点下载按钮，启动它要求的下载服务 */
    static ServiceController<DownLoadService> download(GameDetActivity a) {
        // Robolectric only records a started service, so the helper waits until the click's start
        // request has been recorded and checks that it targets DownLoadService. It then creates
        // the service and delivers that intent with start id 1 itself. Callers destroy the
        // returned controller, and any later start of the same service is delivered through it
        // with start id 2.
        Application app = RuntimeEnvironment.getApplication();
        click(a, R.id.game_progressbar_much);
        Platform.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void downloadWritesTheApkRecordsItAndStartsTheInstall() {
        GameScreens.started();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<GameDetActivity> c = detail("1");
        GameDetActivity a = c.get();
        ServiceController<DownLoadService> service = download(a);
        // Status 2 is what the test waits for once the transfer ends; by then the button reads 安装
        // and the install activity has been started.
        Platform.waitFor(() -> SQLiteDbHelper.getGame("1").status == 2);
        File apk = new File(FileTools.getInstance().getGamePath("1"));
        // The file at the path FileTools gives for game 1 must hold all 65536 bytes.
        assertEquals(65536, apk.length());
        assertEquals("安装", text(a, R.id.game_progressbar_much));
        // Reading the started activity removes it from Robolectric's record, so the later read
        // after the list's install button sees only that button's intent.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.selvanix.h5shouyougame.fileProvider/external/Android/data/com.selvanix.h5shouyougame/ApkDownLoad/1.apk",
                install.getData().toString());
        service.destroy();

        // 我的游戏-下载：任务的状态、安装、删除
        click(a, R.id.btn_down);
        // The My Games screen is built from the intent the detail screen started, and the download
        // is taken as the last row of its list.
        MyGameActivity my = next(a, MyGameActivity.class).get();
        View down = page(my, GameDownFragment.class);
        View row = row(down, R.id.recy_msg, rows(down, R.id.recy_msg) - 1);
        assertEquals("星辰战纪", text(row, R.id.tv_name));
        assertEquals("下载完成", text(row, R.id.tv_progress));
        // The list's install button must start the same content URI the detail screen did.
        click(row.findViewById(R.id.btn_start_game));
        assertEquals(install.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        // Manage mode shows the delete button; the row is then selected, deleted, and the confirm
        // dialog's OK pressed.
        click(my, R.id.btn_manage);
        assertEquals(View.VISIBLE, down.findViewById(R.id.btn_delete).getVisibility());
        click(row(down, R.id.recy_msg, rows(down, R.id.recy_msg) - 1).findViewById(R.id.btn_select));
        click(down.findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Main-thread work queued up to one second ahead is run before checking that the APK, the
        // database record and Aria's entity for game 1's URL are all gone and that manage mode has
        // been left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(apk.exists());
        assertNull(SQLiteDbHelper.getGame("1"));
        assertNull(Aria.download(this).getDownloadEntity(Platform.server().baseUrl() + "/file/game1.apk"));
        assertEquals("管理", text(my, R.id.btn_manage));
        c.destroy();
    }

    @Test
    public void manageWithoutDownloadsSelectsAndDeletesNothing() {
        // With no download record, because started() deleted all games, the empty layout shows;
        // select all plus delete must open no confirm dialog, and a second manage click hides the
        // delete button again.
        GameScreens.started();
        // The activity is built directly with pos 1; page() finds the download fragment by type,
        // not by position.
        ActivityController<MyGameActivity> c = Robolectric.buildActivity(MyGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class).putExtra("pos", 1)).setup();
        MyGameActivity my = c.get();
        View down = page(my, GameDownFragment.class);
        assertEquals(View.VISIBLE, down.findViewById(R.id.layout_nodata).getVisibility());
        click(my, R.id.btn_manage);
        assertEquals(View.VISIBLE, down.findViewById(R.id.btn_delete).getVisibility());
        click(down.findViewById(R.id.btn_select_all));
        click(down.findViewById(R.id.btn_delete));
        assertNull(ShadowDialog.getLatestDialog());
        click(my, R.id.btn_manage);
        assertEquals(View.GONE, down.findViewById(R.id.btn_delete).getVisibility());
        c.destroy();
    }

    @Test
    public void pauseStopsTheDownloadAndContinueResumesFromTheBytesOnDisk() {
        GameScreens.started();
        // 慢的下载地址：先给 16KB 然后等；续传时按 Range 给剩下的
        CountDownLatch release = new CountDownLatch(1);
        // Each request's Range header is recorded here, as the string null when the header is
        // absent.
        List<String> ranges = new CopyOnWriteArrayList<>();
        // A first request with no Range (from 0) gets 200 with length 65536; the handler writes
        // 16384 bytes and blocks on release for up to 10 seconds before writing the other 49152. A
        // resumed request such as bytes=16384- has its digits pulled out as 16384 and gets 206
        // with length 49152, the bytes from 16384 to the end. Write errors, such as the client
        // closing the first connection, are dropped.
        Platform.server().page("slow", (req, ex) -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(from == 0 ? 200 : 206, 65536 - from);
            try (OutputStream out = ex.getResponseBody()) {
                if (from == 0) {
                    out.write(new byte[16384]);
                    out.flush();
                    release.await(10, TimeUnit.SECONDS);
                }
                out.write(new byte[65536 - Math.max(from, 16384)]);
            } catch (IOException | InterruptedException ignored) {
            }
        });
        // Entry 1 of the seeded games list is edited and game 2 is opened, so here the two are the
        // same game; finally puts back the /file URL for the tests that follow.
        JsonObject game = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list").get(1).getAsJsonObject();
        game.addProperty("down_url", "{host}/slow/game2.apk");
        try {
            ActivityController<GameDetActivity> c = detail("2");
            GameDetActivity a = c.get();
            ServiceController<DownLoadService> service = download(a);
            // 16384 of 65536 bytes is 25.00%, so this label means the first chunk is on disk and
            // the handler is blocked; while it downloads, the record's status is 4.
            Platform.waitFor(() -> text(a, R.id.game_progressbar_much).equals("25.00%"));
            assertEquals(4, SQLiteDbHelper.getGame("2").status);
            // A click mid-download pauses it: status becomes 1 and the label offers to continue.
            // Only then is release counted down, so the first response cannot finish the file
            // before the pause.
            click(a, R.id.game_progressbar_much);
            Platform.waitFor(() -> SQLiteDbHelper.getGame("2").status == 1);
            assertEquals("继续下载", text(a, R.id.game_progressbar_much));
            release.countDown();

            // The second click asks for another service start, which is delivered to the same
            // service with start id 2.
            click(a, R.id.game_progressbar_much);
            service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
            Platform.waitFor(() -> SQLiteDbHelper.getGame("2").status == 2);
            // Exactly two requests were made, and the second asked for bytes from 16384, so the
            // resume added to the partial file instead of starting over; 16384 plus 49152 gives
            // the full 65536.
            assertEquals(Arrays.asList("null", "bytes=16384-"), ranges);
            assertEquals(65536, new File(FileTools.getInstance().getGamePath("2")).length());
            service.destroy();
            c.destroy();
        } finally {
            game.addProperty("down_url", "{host}/file/game2.apk");
        }
    }

    @Test
    public void theDownloadListKeepsTheLiveStateWhenManageRebindsIt() {
        GameScreens.started();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<GameDetActivity> c = detail("2");
        GameDetActivity a = c.get();
        ServiceController<DownLoadService> service = download(a);
        // Game 2's file is not among the server's seeded files at this point, so this first
        // download ends in status 5 and the list row offers 重试.
        Platform.waitFor(() -> SQLiteDbHelper.getGame("2").status == 5);
        click(a, R.id.btn_down);
        MyGameActivity my = next(a, MyGameActivity.class).get();
        View down = page(my, GameDownFragment.class);
        // The failed game is the last row, and the test reuses this index after the retry, relying
        // on the retry adding no row.
        int last = rows(down, R.id.recy_msg) - 1;
        assertEquals("重试", text(row(down, R.id.recy_msg, last), R.id.btn_start_game));

        // 文件有了，在下载列表里重试，下完
        JsonObject files = Platform.server().seed.getAsJsonObject("files");
        // Adding game2.apk to the seed's files lets the server serve it for the retry; finally
        // removes it, so later tests see the failing case again.
        files.addProperty("game2.apk", 32768);
        try {
            click(row(down, R.id.recy_msg, last).findViewById(R.id.btn_start_game));
            // The retry from the list starts the service again, and its intent goes to the
            // existing service as start id 2.
            service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
            Platform.waitFor(() -> SQLiteDbHelper.getGame("2").status == 2);
            // Both the record and the row's label are awaited, because the row is checked before
            // manage rebinds the list.
            Platform.waitFor(() -> "安装".equals(text(row(down, R.id.recy_msg, last), R.id.btn_start_game)));
            // Toggling manage rebinds the list, and the same row must still show the finished
            // state, 下载完成 and 安装.
            click(my, R.id.btn_manage);
            assertEquals("下载完成", text(row(down, R.id.recy_msg, last), R.id.tv_progress));
            assertEquals("安装", text(row(down, R.id.recy_msg, last), R.id.btn_start_game));
        } finally {
            files.remove("game2.apk");
        }
        service.destroy();
        c.destroy();
    }

    @Test
    public void progressOfADownloadWithoutItsSizeInACommaLocale() {
        GameScreens.started();
        // 不给文件长度（分块传送）：先给 16KB 然后等
        CountDownLatch release = new CountDownLatch(1);
        // A response length of 0 sends no size, so the client cannot know the total; the handler
        // writes 16384 bytes, blocks on release, then writes 49152 more for 65536 in all.
        Platform.server().page("unsized", (req, ex) -> {
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(new byte[16384]);
                out.flush();
                release.await(10, TimeUnit.SECONDS);
                out.write(new byte[49152]);
            } catch (IOException | InterruptedException ignored) {
            }
        });
        JsonObject game = Platform.server().seed.getAsJsonObject("games").getAsJsonArray("list").get(1).getAsJsonObject();
        game.addProperty("down_url", "{host}/unsized/game2.apk");
        // The default locale is switched to Germany so the percentage uses a decimal comma.
        // Finally restores it along with the seed URL, and also counts release down so the handler
        // thread is not left waiting if an assertion fails first.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ActivityController<GameDetActivity> c = detail("2");
            GameDetActivity a = c.get();
            ServiceController<DownLoadService> service = download(a);
            // The label is awaited at 0,00%, the progress shown while the total is unknown,
            // written with the German comma.
            Platform.waitFor(() -> text(a, R.id.game_progressbar_much).equals("0,00%"));
            release.countDown();
            Platform.waitFor(() -> SQLiteDbHelper.getGame("2").status == 2);
            assertEquals("安装", text(a, R.id.game_progressbar_much));
            // The finished file holds all 65536 bytes written across the two halves.
            assertEquals(65536, new File(FileTools.getInstance().getGamePath("2")).length());
            service.destroy();
            c.destroy();
        } finally {
            Locale.setDefault(locale);
            release.countDown();
            game.addProperty("down_url", "{host}/file/game2.apk");
        }
    }

    @Test
    public void updateDialogDownloadsTheNewVersionAndStartsItsInstall() {
        GameScreens.started();
        // The bean carries only a version name and a download URL on the fake server. The dialog
        // shows the name as V2.0, and the test then only waits for the dialog to close by itself.
        CheckUpAppBean bean = new CheckUpAppBean();
        bean.setAPP_VERSION_NAME("2.0");
        bean.setAPP_DOWNLOAD(Platform.server().baseUrl() + "/file/app.apk");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadAppDialog dialog = new DownloadAppDialog(activity, R.style.MyDialogStyle, bean);
        dialog.show();
        assertEquals("V2.0", text(dialog.getWindow().getDecorView(), R.id.tv_version_name));
        Platform.waitFor(() -> !dialog.isShowing());
        // The update is saved in FileTools' update directory as UpDataApp plus the version name,
        // here UpDataApp2.0, and the package installer is started from the dialog's activity.
        assertEquals(32768, new File(FileTools.getInstance().getUpDataAppDir(), "UpDataApp2.0").length());
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
    }

    /** 系统重启被杀掉的粘性服务时 intent 为空：没有要下的，服务自己停下 */
    @Test
    public void aStickyRestartWithoutAnIntentStopsTheService() {
        // onStartCommand is called directly with a null intent because startCommand on the
        // controller would pass the intent the controller was built with.
        GameScreens.started();
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        service.get().onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void aMissingFileFailsTheDownload() {
        // Game 2's file is not among the server's seeded files, so its download fails with status
        // 5 and the detail button reads 下载失败.
        GameScreens.started();
        ActivityController<GameDetActivity> c = detail("2");
        ServiceController<DownLoadService> service = download(c.get());
        Platform.waitFor(() -> SQLiteDbHelper.getGame("2").status == 5);
        assertEquals("下载失败", text(c.get(), R.id.game_progressbar_much));
        service.destroy();
        c.destroy();
    }
}
