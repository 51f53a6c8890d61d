/*
 * Runs the daily sign-in flow end to end. The task centre's sign button opens WebViewActivity on
 * the server's sign page for the user's token. Instead of running page script, the test calls the
 * page's mengchuang bridge methods directly through the shadow of the system WebView. It then
 * checks the result callback the app loads back into the page, the user's points, the repeat-sign
 * toast, the refreshed task centre and the income record. Finally, the goShop bridge method closes
 * both screens.
 */
package com.selvanix.h5shouyougame.shop;

import static com.selvanix.h5shouyougame.shop.Shop.click;
import static com.selvanix.h5shouyougame.shop.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.ui.activity.BillActivity;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import platform.User;

/** 每日签到：签到页在 WebView 里打开，页面按钮调 mengchuang.Sign()，一天一次 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** X5 内核未加载时 WebView 内部用的系统 WebView */
    private static ShadowWebView webView(WebViewActivity web) {
        // The shadow records every URL loaded and every JavaScript interface registered, so the
        // test reads these instead of executing the page.
        return shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.tx_webview)).getView());
    }

    /** 像页面那样调 JS 桥 mengchuang 的方法 */
    private static void bridge(WebViewActivity web, String method) throws Exception {
        Object bridge = webView(web).getJavascriptInterface("mengchuang");
        // getMethod finds only public methods that take no arguments. setAccessible lets the call
        // go through even when the bridge's class itself is not public.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    private static String page(String url) throws Exception {
        // Fetches the page HTML straight from the test server, separately from the WebView, so the
        // server-side state of the page can be checked.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void signingAddsTheDaysPointsOnceAndTheTaskCentreAndRecordsShowIt() throws Exception {
        User u = Shop.login("sign01", 0);
        ActivityController<IntegrationTaskActivity> screen = TaskCentreTest.open();
        IntegrationTaskActivity task = screen.get();
        click(task, R.id.btn_sign);
        WebViewActivity web = Shop.next(task, WebViewActivity.class).get();
        // The sign page address is HttpCom.USER_SIGN_VIEW followed by the logged-in user's token.
        String url = HttpCom.USER_SIGN_VIEW + u.token;
        assertEquals(url, webView(web).getLastLoadedUrl());
        // Confirms that the page's button is wired to the bridge method that the test calls next.
        assertTrue(page(url).contains("onclick=\"mengchuang.Sign()\">签到 +10积分"));

        bridge(web, "Sign");
        // Signing is asynchronous; the app reports the result by loading signCallback(1) on
        // success and signCallback(0) on refusal, so the test polls the last loaded URL.
        Platform.waitFor(() -> "javascript:signCallback(1);".equals(webView(web).getLastLoadedUrl()));
        // Points go from 0 to 10, the amount the page advertises.
        assertEquals(10, u.points);
        assertTrue(page(url).contains("今日已签到"));

        // 同一天再签：服务端拒绝
        bridge(web, "Sign");
        Platform.waitFor(() -> "javascript:signCallback(0);".equals(webView(web).getLastLoadedUrl()));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // A refused second sign-in leaves the points at 10.
        assertEquals(10, u.points);

        // The assertions that follow expect the task centre to show the new sign state after this
        // pause and resume.
        screen.pause().resume();
        Shop.quiet();
        assertEquals("10", text(task, R.id.tv_point));
        assertEquals("已完成", text(task, R.id.btn_sign));
        assertEquals("+10", text(task, R.id.tv_sign_point));
        assertEquals("已连续签到1天", text(task, R.id.tv_sign_msg));

        // Opens the record screen with inputType 3; its first fragment's game_recy list is read as
        // the income records.
        Intent bill = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("inputType", 3);
        FragmentActivity records = Robolectric.buildActivity(BillActivity.class, bill).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Shop.quiet();
        RecyclerView income = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.game_recy);
        assertEquals("+10", text(Shop.row(income, "每日签到"), R.id.tv_point));

        // 页面上的“去积分商城”：GO_SHOP，并以 CLOSE_JIFEN 关闭任务中心
        bridge(web, "goShop");
        // The bridge call finishes both activities synchronously, so no wait is needed before
        // these checks.
        assertTrue(web.isFinishing());
        assertTrue(task.isFinishing());
    }
}
