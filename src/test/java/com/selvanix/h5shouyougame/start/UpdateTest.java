/*
 * Robolectric tests of the update offer that MainActivity makes from the "version" entry of the
 * shared server seed. When a newer version is served, the update dialog appears; accepting it
 * downloads the package and starts an install intent. An older version shows no dialog, and an
 * empty download address only shows a toast. Tests edit the seeded version in place, and the
 * @After method restores it.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.shown;
import static com.selvanix.h5shouyougame.start.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.dialog.DownloadAppDialog;
import com.selvanix.h5shouyougame.ui.dialog.UpdataAppDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * This is the JsonObject held by the server seed itself, so edits here change what later
     * requests are served.
     */
    private final JsonObject version = Platform.server().seed.getAsJsonObject("home").getAsJsonObject("version");

    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @After
    public void servedVersion() {
        Start.closeAll();
        // JUnit runs this after every test, even a failing one, so later tests read the seeded "2"
        // and the "{host}" download address again.
        version.addProperty("APP_VERSION", "2");
        version.addProperty("APP_DOWNLOAD", "{host}/file/app.apk");
    }

    @Test
    public void newerVersionIsOfferedAndItsPackageDownloadedAndInstalled() {
        // Storage permissions are granted before MainActivity starts, since the download writes
        // the package file checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity m = Start.main();
        Dialog update = shown(UpdataAppDialog.class);
        // Served APP_VERSION "2" shows here as "V2.0" and names the downloaded file "UpDataApp2.0"
        // below.
        assertEquals("V2.0", text(update.getWindow().getDecorView(), R.id.tv_version_name));
        assertEquals("1. 新增试玩赚钱\n2. 修复已知问题", text(update.getWindow().getDecorView(), R.id.tv_updata_msg));
        click(update.findViewById(R.id.btn_ok));
        assertFalse(update.isShowing());

        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadAppDialog);
        assertEquals("V2.0", text(download.getWindow().getDecorView(), R.id.tv_version_name));
        // The test waits for the download dialog to close, then expects the progress text, the
        // file size and the install intent at their final values.
        Platform.waitFor(() -> !download.isShowing());
        assertEquals("100%", text(download.getWindow().getDecorView(), R.id.tv_percentage));
        assertEquals(32768, new File(FileTools.getInstance().getUpDataAppDir(), "UpDataApp2.0").length());
        Intent install = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noNewerVersionOffersNothing() {
        // With "1" served, no newer version exists, so shown(...) must find no update dialog.
        version.addProperty("APP_VERSION", "1");
        Start.main();
        assertNull(shown(UpdataAppDialog.class));
    }

    @Test
    public void anEmptyDownloadAddressGetsItsMessage() {
        version.addProperty("APP_DOWNLOAD", "");
        Start.main();
        click(shown(UpdataAppDialog.class).findViewById(R.id.btn_ok));
        assertEquals("下载链接为空，下载失败！", ShadowToast.getTextOfLatestToast());
        // An empty address must stop before any download dialog is opened.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadAppDialog);
    }
}
