/*
 * Checks the pages shown in WebViewActivity: the registration agreement and privacy pages with
 * their WebView settings, and the invite page whose JavaScript bridge opens the invite-friends
 * screen. Robolectric does not render web content, so URL and settings are read from the shadow of
 * the system WebView inside the X5 wrapper, and the same URLs are fetched over HTTP to check the
 * server's page. The invite flow registers an inviter and posts a friend's registration to the
 * invite link. It then calls the bridge's share method and checks the list on the screen that
 * share starts.
 */
package com.selvanix.h5shouyougame.accounts;

import static com.selvanix.h5shouyougame.accounts.Screens.click;
import static com.selvanix.h5shouyougame.accounts.Screens.next;
import static com.selvanix.h5shouyougame.accounts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.ui.activity.InviteFriendActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.RegisterActivity;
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

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** X5 内核未加载时 WebView 内部用的系统 WebView */
    private static android.webkit.WebView systemWebView(Activity web) {
        // getView() returns the wrapped view; the cast requires it to be the system
        // android.webkit.WebView.
        return (android.webkit.WebView) ((WebView) web.findViewById(R.id.tx_webview)).getView();
    }

    /** 像浏览器一样请求页面，form 不为空时提交表单 */
    private static String fetch(String url, String form) throws Exception {
        // With a form, setDoOutput(true) turns the request into a POST and the body is written as
        // UTF-8 before the answer is read.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the input stream sends the request; a 4xx or 5xx status makes getInputStream
        // throw IOException instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void agreementAndPrivacyPagesOpenInTheWebView() throws Exception {
        ActivityController<LoginActivity> login = Accounts.openLogin();
        click(login.get(), R.id.btn_register);
        RegisterActivity register = next(login.get(), RegisterActivity.class).get();
        // The buttons, URLs and titles arrays go together by index: entry i of each array belongs
        // to the same page.
        int[] buttons = {R.id.btn_xieyi, R.id.btn_yinsi};
        String[] urls = {HttpCom.Registration_Agreement, HttpCom.Registration_Yinsi};
        String[] titles = {"用户注册协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            click(register, buttons[i]);
            WebViewActivity web = next(register, WebViewActivity.class).get();
            // The shadow records the last URL given to loadUrl.
            assertEquals(urls[i], shadowOf(systemWebView(web)).getLastLoadedUrl());
            // 带 JS 桥的页面不能读本机文件，https 页面里不加载 http 内容
            android.webkit.WebSettings settings = systemWebView(web).getSettings();
            assertFalse(settings.getAllowFileAccess() || settings.getAllowFileAccessFromFileURLs() || settings.getAllowUniversalAccessFromFileURLs());
            assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
            // The served page must contain its title inside an h3.
            assertTrue(fetch(urls[i], null).contains("<h3>" + titles[i] + "</h3>"));
        }
        login.destroy();
    }

    @Test
    public void shareOpensTheInvitePageWithTheLinkAndTheInvitedFriends() throws Exception {
        Accounts.register(Platform.server(), "inviter01", "pass0001");
        Accounts.login("inviter01", "pass0001");
        // The link is the server base URL, then /app/INVITE_REGISTER/, then the inviter's server
        // id; the invite screen must later show exactly this string.
        String link = Platform.server().baseUrl() + "/app/INVITE_REGISTER/" + Platform.server().users.get("inviter01").id;
        // Posting the form registers friend01 through the inviter's link, and the answer page must
        // contain the success text.
        assertTrue(fetch(link, "account=friend01&password=pass0002").contains("注册成功"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", Platform.server().baseUrl() + "/app/INVITE_HOME").putExtra("show_back", false);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.GONE, web.findViewById(R.id.btn_back).getVisibility());
        // 页面上的按钮调 mengchuang.share()
        Object bridge = shadowOf(systemWebView(web)).getJavascriptInterface("mengchuang");
        Method share = bridge.getClass().getMethod("share");
        share.setAccessible(true);
        share.invoke(bridge);

        InviteFriendActivity invite = next(web, InviteFriendActivity.class).get();
        RecyclerView list = invite.findViewById(R.id.invite_recy);
        // The list and the link arrive separately, so the wait covers both: one invited friend and
        // a non-empty link.
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 1 && !text(invite, R.id.tv_url).isEmpty());
        // Runs main-thread work due within 100 ms so the rows are laid out before
        // findViewHolderForAdapterPosition reads row 0.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(link, text(invite, R.id.tv_url));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("friend01", text(row, R.id.tv_account));
        assertEquals("10", text(row, R.id.tv_money));
    }
}
