/*
 * Robolectric tests of the profile page against the shared server. They cover what a new account
 * shows, the agreement links, logout, and buttons that stay inert while the profile failed to
 * load. Nickname edits must be trimmed and blanks refused. An avatar is taken from the album
 * through the permission request, the pick result and the crop result, then uploaded. Each test
 * registers its own account and compares the page with the server's user record.
 */
package com.selvanix.h5shouyougame.user;

import static com.selvanix.h5shouyougame.user.Profile.click;
import static com.selvanix.h5shouyougame.user.Profile.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import platform.User;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void profileShowsTheUserOpensTheAgreementsAndLogsOut() {
        UserInfoActivity profile = Profile.open("info_user").get();
        assertEquals("info_user", text(profile, R.id.tv_nickname));
        assertEquals("20", text(profile, R.id.tv_point));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_noBind).getVisibility());
        assertEquals("未认证", text(profile, R.id.tv_authenticate));
        assertEquals("未设置", text(profile, R.id.tv_address));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_pass).getVisibility());

        click(profile, R.id.btn_xieyi);
        Intent xieyi = shadowOf(profile).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), xieyi.getComponent().getClassName());
        // Both agreement buttons open WebViewActivity, with the HttpCom URL constants as the "url"
        // extra.
        assertEquals(HttpCom.Registration_Agreement, xieyi.getStringExtra("url"));
        click(profile, R.id.btn_yinsi);
        assertEquals(HttpCom.Registration_Yinsi, shadowOf(profile).getNextStartedActivity().getStringExtra("url"));

        // Logout clears the stored local user and closes the page.
        click(profile, R.id.btn_logout);
        assertNull(SQLiteDbHelper.getUser());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void buttonsThatNeedTheProfileWaitForIt() {
        Accounts.register(Platform.server(), "info_offline", Profile.PASS);
        Accounts.login("info_offline", Profile.PASS);
        // The page is built directly rather than through Profile.open, whose wait on the account
        // text would not end; the failure is arranged before the page starts its first load.
        Platform.networkFailsOnce("GET_MY_DATA");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        Platform.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        click(profile, R.id.btn_bindphone);
        click(profile, R.id.btn_authenticate);
        // With no profile loaded, neither click starts an activity.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /**
     * Opens the nickname dialog, sets the name and confirms; the dialog is returned so callers can
     * check whether it closed.
     */
    private static Dialog nicknameDialog(UserInfoActivity profile, String name) {
        click(profile, R.id.btn_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        click(dialog.findViewById(R.id.btn_ok));
        return dialog;
    }

    @Test
    public void newNicknameIsShownOnTheProfile() {
        UserInfoActivity profile = Profile.open("nick_user").get();
        Dialog dialog = nicknameDialog(profile, " 小明 ");
        // " 小明 " is trimmed to "小明" both on the page and on the server.
        Platform.waitFor(() -> "小明".equals(text(profile, R.id.tv_nickname)));
        assertFalse(dialog.isShowing());
        assertEquals("小明", Platform.server().users.get("nick_user").nickname);
    }

    @Test
    public void emptyNicknameIsRefused() {
        UserInfoActivity profile = Profile.open("nick_empty").get();
        // Whitespace-only input trims to empty: a toast appears, the dialog stays open, and the
        // server nickname remains the account name.
        Dialog dialog = nicknameDialog(profile, "   ");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("nick_empty", Platform.server().users.get("nick_empty").nickname);
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        UserInfoActivity profile = Profile.open("icon_user").get();
        // 相册要的是存储权限：先申请，允许后打开相册
        click(profile, R.id.btn_icon);
        // The source choice is a popup window, so the album item is clicked on the popup's content
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mch_xiangce).performClick();
        // Robolectric records the permission request as a started-for-result intent with
        // ACTION_REQUEST_PERMISSIONS; taking it here leaves the pick intent next in the queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(profile).getNextStartedActivityForResult().intent.getAction());
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(profile).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Permissions are granted on the shadow application and the callback is then called by
        // hand, since the shadow only records the request.
        profile.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // 相册返回一张图片
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8×8 PNG is served for the content URI, so the app reads decodable image bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(profile.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));

        // 裁剪把结果写进给它的输出地址（FileProvider 的 cache 路径）
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output URI points under "/cache/"; stripping that prefix maps it into
        // getCacheDir(), so "/cache/a.png" becomes the file "a.png" there.
        Files.write(new File(profile.getCacheDir(), output.getPath().replaceFirst("^/cache/", "")).toPath(), png.toByteArray());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        Platform.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        User user = Platform.server().users.get("icon_user");
        // The server must hold exactly the bytes of head_icon.png in the cache dir.
        assertArrayEquals(Files.readAllBytes(new File(profile.getCacheDir(), "head_icon.png").toPath()), user.icon);
        // The stored head-icon address holds a "{host}" placeholder; once the server's base URL is
        // put in, fetching it must return the same bytes.
        String url = user.headIcon.replace("{host}", Platform.server().baseUrl());
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertArrayEquals(user.icon, in.readAllBytes());
        }
    }
}
