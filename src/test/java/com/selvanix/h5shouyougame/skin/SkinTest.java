/*
 * Checks the app's skin package handling at startup. The server seed's APP_UPLOAD_SKIN gives the
 * skin file address, and calling app.onCreate() again reruns the startup initialisation that reads
 * it. The test waits for the stored skin URL or for a BaseApplication log line, then reads colours
 * through SkinCompatResources. startAnswered() waits until the HTTP calls from Robolectric's own
 * app startup have finished, and noSkin() resets the seed address after each test.
 */
package com.selvanix.h5shouyougame.skin;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseApplication;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import skin.support.content.res.SkinCompatResources;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 测试自己的启动之前，Robolectric 启动 app 时的初始化接口已答完（还没有皮肤包） */
    @Before
    public void startAnswered() {
        // Without this wait, the startup request could finish after the test's own onCreate and
        // overwrite its result.
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    @After
    public void noSkin() {
        // Resets the seed's skin address so the next test's startup does not pick up this test's
        // skin.
        skinUrl("");
    }

    private static void skinUrl(String url) {
        // Writes into the shared server seed that the startup request is answered from.
        Platform.server().seed.getAsJsonObject("app").addProperty("APP_UPLOAD_SKIN", url);
    }

    private static boolean logged(String msg) {
        // Searches only the log entries tagged BaseApplication, for a message that contains the
        // given text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseApplication")) if (item.msg.contains(msg)) return true;
        return false;
    }

    /** 初始化接口给出皮肤包：下载、应用；再次启动时地址相同，不再下载，仍用皮肤 */
    @Test
    public void servedSkinIsDownloadedAndApplied() {
        String url = Platform.server().baseUrl() + "/file/app.skin";
        skinUrl(url);
        app.onCreate();
        // The skin URL is saved only once the download has completed, so this is the point at
        // which the colours can be read.
        Platform.waitFor(() -> url.equals(SharedPreferencesUtils.getSkinUrl(app)));
        // The skin's value for font_lan replaces the app's own, which
        // failedDownloadKeepsOwnColours expects to stay 0xFF2B8CFF.
        assertEquals(0xFFFF6A00, SkinCompatResources.getColor(app, R.color.font_lan));
        assertEquals(0xFFFFFFFF, SkinCompatResources.getColor(app, R.color.white));

        // A second startup with the same URL skips the download, logs that it did so, and the skin
        // colours stay in effect.
        app.onCreate();
        Platform.waitFor(() -> logged("皮肤包和服务端相同，无需下载"));
        assertEquals(0xFFFF6A00, SkinCompatResources.getColor(app, R.color.font_lan));

        // 主页底部选中的页签是皮肤的颜色
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Selects the game tab in the bottom bar, so the colour read below is the selected-tab
        // colour.
        main.get().findViewById(R.id.layout_bottom).findViewById(R.id.btn_game).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFFFF6A00, ((TextView) main.get().findViewById(R.id.tv_game)).getCurrentTextColor());
        main.pause().stop().destroy();
    }

    /** 皮肤包下载失败：记录日志，颜色仍是应用自己的 */
    @Test
    public void failedDownloadKeepsOwnColours() {
        skinUrl(Platform.server().baseUrl() + "/file/missing.skin");
        app.onCreate();
        Platform.waitFor(() -> logged("皮肤包下载失败"));
        // After a failed download, font_lan keeps the app's own colour.
        assertEquals(0xFF2B8CFF, SkinCompatResources.getColor(app, R.color.font_lan));
    }
}
