/*
 * Robolectric tests of the launcher splash page, WelcomeActivity. After start-up it shows the
 * cached advert with a skip countdown, hands over to MainActivity, and saves the splash image from
 * the init reply for the next launch. The tests cover the countdown, clicking the advert,
 * skipping, a missing advert image, and a refused or interrupted storage request. launch prepares
 * the application and opens the page from the launcher intent, and adShown waits until the
 * countdown text appears.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.AppBean;
import com.selvanix.h5shouyougame.bean.Splash;
import com.selvanix.h5shouyougame.service.SplashDownLoadService;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.SerializableUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Robolectric's application for the current test, used to grant permissions and read started
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @After
    public void close() {
        Start.closeAll();
    }

    /** 桌面图标打开的闪屏页（清单里的启动页） */
    private WelcomeActivity launch(boolean allowStorage) {
        // The init reply and the cached advert image must both be ready before the page opens, so
        // the ad can load within the splash time.
        Start.started();
        Start.adCached();
        // When storage is not granted, the page requests it, and the refusal tests answer that
        // request.
        if (allowStorage) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return Start.open(WelcomeActivity.class, launch);
    }

    /** 等 2 秒后广告显示出来（跳过倒计时开始） */
    private static TextView adShown(WelcomeActivity w) {
        TextView skip = w.findViewById(R.id.tv_jeep);
        // The skip text is filled only once the advert is shown, so non-empty text means the ad is
        // on screen.
        Platform.waitFor(() -> skip.getText().length() > 0);
        return skip;
    }

    @Test
    public void adCountsDownThenTheMainScreenOpensAndTheNewSplashImageIsKeptForNextTime() {
        WelcomeActivity w = launch(true);
        ImageView splash = w.findViewById(R.id.img_Splash);
        // Before any splash image is saved, the view shows its background image.
        assertNotNull(splash.getBackground());
        TextView skip = adShown(w);
        // The countdown starts at three seconds, and the splash view is hidden behind the advert.
        assertEquals("跳过3s", skip.getText().toString());
        assertEquals(View.GONE, splash.getVisibility());

        // 初始化接口给的开机图由下载服务存下
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(Platform.server().baseUrl() + "/img/cover.png", service.getStringExtra("url"));
        // Runs the download service's work directly, so the image is saved before the record is
        // read.
        Robolectric.buildIntentService(SplashDownLoadService.class, service).handleIntent();
        // The saved splash record is a serialized Splash in the icon directory, holding the source
        // URL and the local path.
        Splash saved = (Splash) SerializableUtils.readObject(new File(FileTools.getInstance().getIconDir(), "splash.srr"));
        assertEquals(Platform.server().baseUrl() + "/img/cover.png", saved.burl);
        assertTrue(new File(saved.savePath).getName().equals("cover.png") && new File(saved.savePath).length() > 0);

        // 倒计时一秒一次
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two one-second ticks take the count from 3 to 1.
        assertEquals("跳过1s", skip.getText().toString());
        // Nothing is started while seconds remain.
        assertNull(shadowOf(w).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The third tick starts MainActivity with this process's pid and finishes the splash page.
        assertEquals(android.os.Process.myPid(), next(w, MainActivity.class).getIntExtra("pid", 0));
        assertTrue(w.isFinishing());

        // 下次启动显示存下的开机图
        ImageView again = launch(true).findViewById(R.id.img_Splash);
        // On the second launch the saved image is set as the drawable, loaded asynchronously, and
        // the default background is cleared.
        assertNull(again.getBackground());
        Platform.waitFor(() -> again.getDrawable() != null);
    }

    @Test
    public void clickingTheAdOpensItThroughTheMainScreen() {
        WelcomeActivity w = launch(true);
        adShown(w);
        click(w.findViewById(R.id.img_ad));
        // A click on the advert goes to MainActivity first, and MainActivity then opens the
        // advert's target from the intent.
        Intent main = next(w, MainActivity.class);
        Start.open(MainActivity.class, main);
        Intent page = next(w, WebViewActivity.class);
        assertEquals(Platform.server().baseUrl() + "/app/Registration_Agreement", page.getStringExtra("url"));

        // 游戏广告打开游戏详情
        main.putExtra("StartAdv", new Gson().fromJson("{\"content_type\":\"3\",\"url\":\"2\"}", AppBean.APPSTARTADVBean.class));
        MainActivity m = Start.open(MainActivity.class, main);
        assertEquals("2", next(m, GameDetActivity.class).getStringExtra("game_id"));
    }

    @Test
    public void skipGoesOnAtOnce() {
        WelcomeActivity w = launch(true);
        adShown(w);
        click(w.findViewById(R.id.btn_jeep));
        next(w, MainActivity.class);
        // Four seconds is more than the three-second countdown, so a leftover timer would have
        // started a second page.
        for (int i = 0; i < 4; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(w).peekNextStartedActivity());
    }

    @Test
    public void withoutAnAdImageTheSplashGoesStraightOn() {
        // The seed is shared by every test in the class, so the change is undone in finally.
        JsonObject adv = Platform.server().seed.getAsJsonObject("app").getAsJsonObject("APP_START_ADV");
        adv.addProperty("image", "{host}/file/missing.png");
        try {
            WelcomeActivity w = launch(true);
            Platform.waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
            next(w, MainActivity.class);
            // No advert means the skip text stays empty and the splash image stays visible.
            assertEquals("", ((TextView) w.findViewById(R.id.tv_jeep)).getText().toString());
            assertEquals(View.VISIBLE, w.findViewById(R.id.img_Splash).getVisibility());
        } finally {
            adv.addProperty("image", "{host}/img/start_adv.png");
        }
    }

    @Test
    public void refusedStorageGoesToTheMainScreenWithItsMessage() {
        WelcomeActivity w = launch(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(w).getLastRequestedPermission();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both storage permissions are refused.
        w.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ShadowLooper.idleMainLooper();
        assertEquals("限制后无法使用下载游戏", ShadowToast.getTextOfLatestToast());
        next(w, MainActivity.class);
    }

    /** 申请被打断时系统给空的结果：按拒绝处理 */
    @Test
    public void anInterruptedStorageRequestIsTakenAsRefused() {
        WelcomeActivity w = launch(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(w).getLastRequestedPermission();
        // Empty permission and result arrays are handled as a refusal.
        w.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertEquals("限制后无法使用下载游戏", ShadowToast.getTextOfLatestToast());
        next(w, MainActivity.class);
    }
}
