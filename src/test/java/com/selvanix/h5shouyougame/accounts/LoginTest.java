/*
 * Drives the login screen under Robolectric against the platform server from Platform.server(). It
 * covers account, guest, QQ and WeChat sign-in, and the checks that refuse bad input. Each test
 * registers or seeds what it needs on the server, opens LoginActivity through Accounts and acts
 * through the Screens helpers. It then checks the user stored by SQLiteDbHelper, the server's user
 * map and whether the screen is finishing. Server answers come back asynchronously, so results
 * after a request are awaited with Platform.waitFor. The two tests that change the server seed or
 * files on disk put them back in finally.
 */
package com.selvanix.h5shouyougame.accounts;

import static com.selvanix.h5shouyougame.accounts.Screens.click;
import static com.selvanix.h5shouyougame.accounts.Screens.text;
import static com.selvanix.h5shouyougame.accounts.Screens.toast;
import static com.selvanix.h5shouyougame.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import android.os.Bundle;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.third.ThirdConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.selvanix.h5shouyougame.wxapi.WXEntryActivity;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import platform.User;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Calls Platform.server() once before any test, only for its effect; the returned object is
     * discarded here.
     */
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void accountLoginStoresTheUserAndCloses() {
        // Registers directly on the server so only the login screen is exercised; each test uses
        // its own account name, so registrations from different tests cannot collide.
        Accounts.register(Platform.server(), "login01", "secret01");
        // The assertions below follow without any wait, so by the time loginScreen returns the
        // login has completed.
        ActivityController<LoginActivity> login = Accounts.loginScreen("login01", "secret01");
        LoginActivity activity = login.get();
        // The stored token must equal the one the server holds for this user, which shows the
        // login answer was saved locally.
        assertEquals(Platform.server().users.get("login01").token, SQLiteDbHelper.getUser().token);
        assertEquals("login01", SharedPreferencesUtils.getLoginAccount(activity));
        // 只记住账号，密码不存
        assertEquals("", SharedPreferencesUtils.getLoginPass(activity));
        // A successful account login finishes the screen.
        assertTrue(activity.isFinishing());
        login.destroy();
    }

    @Test
    public void emptyOrShortInputAndWrongPasswordAreRefused() {
        Accounts.register(Platform.server(), "login02", "secret02");
        ActivityController<LoginActivity> login = Accounts.openLogin();
        Activity activity = login.get();
        // The empty-account check comes first and gives its toast at once, with no wait.
        type(activity, R.id.edit_account, "");
        click(activity, R.id.btn_login);
        assertEquals("请输入账号", toast());
        type(activity, R.id.edit_account, "login02");
        // Five characters is below the six-character minimum, so the password-rule toast is
        // asserted immediately.
        type(activity, R.id.edit_pass, "12345");
        click(activity, R.id.btn_login);
        assertEquals("密码为6-15位字母或数字组合", toast());
        // A password of valid length but the wrong value goes to the server; its refusal arrives
        // later, hence waitFor.
        type(activity, R.id.edit_pass, "wrong02");
        click(activity, R.id.btn_login);
        Platform.waitFor(() -> "密码错误".equals(toast()));
        // A refused login leaves no stored user and keeps the screen open.
        assertEquals(null, SQLiteDbHelper.getUser());
        assertFalse(activity.isFinishing());
        login.destroy();
    }

    @Test
    public void loginOptionsDecideWhichButtonsShow() {
        // Edits the login_type switches in the server's seed, qq_switch as a string and yk_switch
        // as a number, so the next options answer turns QQ and guest off.
        JsonObject type = Platform.server().seed.getAsJsonObject("accounts").getAsJsonObject("login_type");
        type.addProperty("qq_switch", "0");
        type.addProperty("yk_switch", 0);
        try {
            ActivityController<LoginActivity> login = Accounts.openLogin();
            Activity activity = login.get();
            // Button visibility changes only when the options answer arrives, so the test waits on
            // QQ; WeChat's switch is untouched and stays visible.
            Platform.waitFor(() -> activity.findViewById(R.id.btn_qq).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_wx).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btn_yk).getVisibility());
            login.destroy();
        } finally {
            // Restores both switches so later tests that click the QQ or guest buttons find them
            // shown.
            type.addProperty("qq_switch", "1");
            type.addProperty("yk_switch", 1);
        }
    }

    @Test
    public void guestLoginShowsTheNewAccountAndReturnsToItNextTime() {
        ActivityController<LoginActivity> login = Accounts.openLogin();
        // Clears any stored guest user so the guest button creates a new account instead of
        // returning to an old one.
        SQLiteDbHelper.deleteYKLoginUser();
        click(login.get(), R.id.btn_yk);
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        String account = SQLiteDbHelper.getUser().account;
        User guest = Platform.server().users.get(account);
        assertTrue(guest.guest);
        // The success dialog is found by its fragment tag and must show the account and password
        // the server generated.
        DialogFragment dialog = (DialogFragment) login.get().getFragmentManager().findFragmentByTag("YKLoginSuccessDialog");
        assertEquals(account, text(dialog.getView(), R.id.tv_yk_account));
        assertEquals(guest.password, text(dialog.getView(), R.id.tv_yk_password));
        login.destroy();

        // With the guest user still stored, a second guest click logs straight back into the same
        // account and this time finishes the screen.
        ActivityController<LoginActivity> again = Accounts.openLogin();
        click(again.get(), R.id.btn_yk);
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        assertEquals(account, SQLiteDbHelper.getUser().account);
        assertTrue(again.get().isFinishing());
        again.destroy();
    }

    /** 游客弹窗显示时页面被系统重建：弹窗随页面恢复，仍显示账号，截图保存后关闭 */
    @Test
    public void guestDialogIsRestoredWithThePageAndSavesTheScreenshot() {
        // Storage permissions are granted first so the screenshot can be written without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<LoginActivity> login = Accounts.openLogin();
        SQLiteDbHelper.deleteYKLoginUser();
        click(login.get(), R.id.btn_yk);
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        String account = SQLiteDbHelper.getUser().account;
        // recreate() tears down and rebuilds the activity as the system would; the dialog must
        // come back with it through the fragment manager.
        login.recreate();
        DialogFragment dialog = (DialogFragment) login.get().getFragmentManager().findFragmentByTag("YKLoginSuccessDialog");
        assertEquals(account, text(dialog.getView(), R.id.tv_yk_account));
        // Runs main-thread work due within one second, which is when the screenshot is saved; then
        // exactly one file must be in Pictures/XGGameBox and the screen must be finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "XGGameBox").list().length);
        assertTrue(login.get().isFinishing());
        login.destroy();
    }

    /** 截图写不进相册（目录建不出来）：提示保存失败，不通知图库 */
    @Test
    public void aScreenshotThatCannotBeWrittenIsReportedAsNotSaved() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file where the XGGameBox directory belongs means the directory cannot be
        // created, so saving must fail.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "XGGameBox");
        // The Pictures parent must exist, otherwise createNewFile would fail before the test
        // starts.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        try {
            ActivityController<LoginActivity> login = Accounts.openLogin();
            SQLiteDbHelper.deleteYKLoginUser();
            click(login.get(), R.id.btn_yk);
            Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("截屏保存失败", toast());
            // No ACTION_MEDIA_SCANNER_SCAN_FILE broadcast may have been sent, because nothing was
            // saved for the gallery.
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                assertFalse(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()));
            }
            login.destroy();
        } finally {
            // Removes the blocking file so a later test can create the directory.
            dir.delete();
        }
    }

    @Test
    public void qqSignInAnswerLogsInThroughTheThirdPartyLogin() throws Exception {
        ActivityController<LoginActivity> login = Accounts.openLogin();
        click(login.get(), R.id.btn_qq);
        // The QQ button starts an activity for result in the QQ package; that same intent is
        // reused below as the request being answered.
        Intent toQq = shadowOf(login.get()).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
        // The key_response extra carries JSON with openid and access_token as the answer from QQ.
        Intent answer = new Intent().putExtra("key_response", "{\"openid\":\"QQ0001\",\"access_token\":\"at1\"}");
        shadowOf(login.get()).receiveResult(toQq, Activity.RESULT_OK, answer);
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        // The account is qq_ plus the openid, so QQ0001 becomes qq_QQ0001, and the server stores
        // the openid on that user.
        assertEquals("qq_QQ0001", SQLiteDbHelper.getUser().account);
        assertEquals("QQ0001", Platform.server().users.get("qq_QQ0001").qqOpenid);
        assertTrue(login.get().isFinishing());
        login.destroy();
    }

    @Test
    public void weChatAbsentTakesItsOwnPathAndItsAuthAnswerLogsIn() {
        ActivityController<LoginActivity> login = Accounts.openLogin();
        click(login.get(), R.id.btn_wx);
        // No WeChat client is installed in the test environment, so the click only shows the
        // not-installed toast.
        assertEquals("您还未安装微信客户端", toast());

        // 微信开放平台换 token 的地址指向本进程的平台服务
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Adds an interceptor to OkGo's client: requests to api.weixin.qq.com are rewritten to
        // plain http on the local server's host and port, keeping path and query, and every other
        // host passes through unchanged.
        HttpUrl server = HttpUrl.get(Platform.server().baseUrl());
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().host().equals("api.weixin.qq.com")) return chain.proceed(request);
            HttpUrl url = request.url().newBuilder().scheme("http").host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
        // 微信把登录授权的结果交给 WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful auth response with code code77, written into extras with the SDK's own
        // toBundle.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code77";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum below is computed from this content, the same SDK version and the same
        // package, so all three must match the extras sent with it.
        String content = "weixin://sendresp?appid=" + ThirdConfig.WX_APP_ID;
        Intent intent = new Intent(login.get(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // Launching WXEntryActivity with this intent delivers the auth response the way the WeChat
        // client does.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        // The server turns code77 into openid ocode77, and the local account is wx_ plus that
        // openid; the login screen opened earlier is finished as well.
        assertEquals("wx_ocode77", SQLiteDbHelper.getUser().account);
        assertEquals("ocode77", Platform.server().users.get("wx_ocode77").wxOpenid);
        assertTrue(login.get().isFinishing());
        login.destroy();
    }
}
