/*
 * Robolectric tests of the invite flow. The My tab's invite row opens a web page, and that page's
 * JS bridge opens the invite page, whose share button shows a dialog fragment tagged "invite". The
 * first test decodes the dialog's QR bitmap with ZXing, then checks saving, copying and the
 * WeChat, QQ and Qzone actions, each against the register link from the share info. The second
 * test strips that link from the server's reply, then recreates the page twice. Native graphics
 * mode is needed so the QR bitmap holds real pixels that can be decoded.
 */
package com.selvanix.h5shouyougame.start;

import static com.selvanix.h5shouyougame.start.Start.click;
import static com.selvanix.h5shouyougame.start.Start.next;
import static com.selvanix.h5shouyougame.start.Start.page;
import static com.selvanix.h5shouyougame.start.Start.row;
import static com.selvanix.h5shouyougame.start.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.InviteFriendActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.dialog.InviteFriendDialog;
import com.selvanix.h5shouyougame.ui.fragment.HomeMyFragment;
import com.tencent.connect.share.QQShare;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @After
    public void close() {
        Start.closeAll();
    }

    @Test
    public void inviteDialogShowsTheLinkAsAQrCodeSavesItCopiesAndShares() throws Exception {
        Start.started();
        Accounts.register(Platform.server(), "invite01", "secret01");
        Accounts.login("invite01", "secret01");
        MainActivity m = Start.main();
        // 我的页“邀请奖励”取分享信息（SHARE_URL）
        tab(m, R.id.btn_my);
        click(row(page(m, HomeMyFragment.class), R.id.recy_view_common, 3));
        // Waits for the SHARE_URL reply so that MCUtils.shareBean is filled before the register
        // link is read from it.
        Start.quiet();
        WebViewActivity web = Start.open(WebViewActivity.class, next(m, WebViewActivity.class));
        String link = MCUtils.shareBean.getRegister_url();
        // The link must point at the test server, so the later checks compare against an address
        // this server produced.
        assertTrue(link.startsWith(Platform.server().baseUrl()));
        // 邀请页“立即邀请”调 JS 桥 mengchuang.share()，打开邀请好友页，点“分享给好友”
        Object bridge = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.tx_webview)).getView()).getJavascriptInterface("mengchuang");
        Method share = bridge.getClass().getMethod("share");
        // Method.invoke also checks access to the declaring class, so setAccessible lets a public
        // method on a class that is not public be called from here.
        share.setAccessible(true);
        share.invoke(bridge);
        InviteFriendActivity a = Start.open(InviteFriendActivity.class, next(web, InviteFriendActivity.class));
        Start.quiet();
        click(a.findViewById(R.id.btn_share));
        // A dialog fragment is shown through a fragment transaction, so pending transactions are
        // run before the dialog is looked up by its tag.
        a.getFragmentManager().executePendingTransactions();
        // Lets posted work on the main thread finish, so the dialog's views, the QR image
        // included, are in place before they are read.
        ShadowLooper.idleMainLooper();
        InviteFriendDialog invite = (InviteFriendDialog) a.getFragmentManager().findFragmentByTag("invite");
        View root = invite.getDialog().getWindow().getDecorView();
        ImageView qr = root.findViewById(R.id.img_QRcode);
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, with the stride set to the width;
        // RGBLuminanceSource reads that same layout.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code in the dialog must decode to exactly the register link, not just to some
        // address on the server.
        assertEquals(link, read);

        // 长按保存到相册
        qr.performLongClick();
        assertEquals("成功保存至相册", ShadowToast.getTextOfLatestToast());
        // A non-empty file shows the bitmap was actually written, not just that the toast
        // appeared.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ScreenShot/Screenshot.png").length() > 0);
        click(root.findViewById(R.id.btn_copy));
        assertEquals(link, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        click(root.findViewById(R.id.btn_wx));
        // No WeChat client exists under Robolectric, so the button can only report that with a
        // toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.btn_qq));
        // QQ sharing is started for a result, so it appears in the for-result queue. Each read
        // removes one intent, so the Qzone check below sees the next one.
        Intent toQq = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
        Bundle params = toQq.getBundleExtra("key_params");
        assertEquals(link, params.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
        assertEquals(MCUtils.shareBean.getTitle(), params.getString(QQShare.SHARE_TO_QQ_TITLE));
        click(root.findViewById(R.id.btn_kongjian));
        Intent toQzone = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("action_share_qzone", toQzone.getStringExtra("key_action"));
        assertEquals(link, toQzone.getBundleExtra("key_params").getString(QQShare.SHARE_TO_QQ_TARGET_URL));
    }

    /** 分享信息里没有注册链接时点分享按钮；转屏、进程被回收后恢复时邀请弹窗随页面重建 */
    @Test
    public void inviteDialogWithoutARegisterLinkAndAfterThePageIsRecreated() {
        Start.started();
        // 服务端给的分享信息里没有 register_url
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response r = chain.proceed(chain.request());
            if (!chain.request().url().encodedPath().endsWith("/SHARE_URL")) return r;
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            body.getAsJsonObject("data").remove("register_url");
            return r.newBuilder().body(ResponseBody.create(r.body().contentType(), body.toString())).build();
        }).build());
        // The page is built directly rather than through Start.open, so closeAll does not know it,
        // and the test destroys it itself at the end.
        ActivityController<InviteFriendActivity> c = Robolectric.buildActivity(InviteFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class)).setup();
        Start.quiet();
        // Confirms the interceptor worked: the share info arrived, but without a register link.
        assertNull(MCUtils.shareBean.getRegister_url());
        click(c.get().findViewById(R.id.btn_share));
        c.get().getFragmentManager().executePendingTransactions();
        InviteFriendDialog invite = (InviteFriendDialog) c.get().getFragmentManager().findFragmentByTag("invite");
        // With no link, copying shows the empty-share-info toast instead of filling the clipboard.
        click(invite.getDialog().findViewById(R.id.btn_copy));
        assertEquals("分享信息为空", ShadowToast.getTextOfLatestToast());

        // On recreate, the fragment manager restores the dialog fragment along with the page.
        c.recreate();
        assertNotNull(c.get().getFragmentManager().findFragmentByTag("invite"));
        // 进程被回收：内存里的分享信息没了，页面重新去取
        MCUtils.shareBean = null;
        c.recreate();
        assertNotNull(c.get().getFragmentManager().findFragmentByTag("invite"));
        // Waits for the page's refetch of the share info to finish before the page is destroyed.
        Start.quiet();
        c.pause().stop().destroy();
    }
}
