/*
 * Robolectric tests of real-name certification opened from the profile page. Valid input switches
 * the screen to its certified layout, the profile then reads "已认证", and reopening shows the stored
 * ID number masked. A one-character name or a short ID number is refused with a toast, and the
 * server keeps the user's age status at "0".
 */
package com.selvanix.h5shouyougame.user;

import static com.selvanix.h5shouyougame.user.Profile.click;
import static com.selvanix.h5shouyougame.user.Profile.next;
import static com.selvanix.h5shouyougame.user.Profile.text;
import static com.selvanix.h5shouyougame.user.Profile.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.CertificationActivity;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void certifiedUserIsShownAsSuch() {
        ActivityController<UserInfoActivity> profile = Profile.open("cert_user");
        // A new account starts uncertified, so the input layout is visible first.
        CertificationActivity cert = next(profile.get(), R.id.btn_authenticate, CertificationActivity.class);
        assertEquals(View.VISIBLE, cert.findViewById(R.id.layout_no_certification).getVisibility());
        type(cert, R.id.edit_name, "张三");
        type(cert, R.id.edit_card, "32040219900307002X");
        click(cert, R.id.btn_submit);
        // The result comes back asynchronously, so the test waits for the certified layout rather
        // than for a toast.
        Platform.waitFor(() -> cert.findViewById(R.id.layout_ok_certification).getVisibility() == View.VISIBLE);
        assertEquals("真实姓名：张三", text(cert, R.id.tv_name));
        assertEquals(View.GONE, cert.findViewById(R.id.layout_no_certification).getVisibility());
        Profile.resume(profile, R.id.tv_authenticate, "已认证");

        // 再次打开：显示已认证，身份证号打码
        CertificationActivity again = next(profile.get(), R.id.btn_authenticate, CertificationActivity.class);
        // Only the first and last characters of the ID number remain visible.
        assertEquals("身份证号：3*************X", text(again, R.id.tv_card));
    }

    @Test
    public void badNameOrIdNumberIsRefused() {
        CertificationActivity cert = next(Profile.open("cert_bad").get(), R.id.btn_authenticate, CertificationActivity.class);
        // Each bad value is paired with a valid one in the other field, so each toast points at
        // one field; the name is checked first.
        type(cert, R.id.edit_name, "张");
        type(cert, R.id.edit_card, "32040219900307002X");
        click(cert, R.id.btn_submit);
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.edit_name, "张三");
        type(cert, R.id.edit_card, "3204021990");
        click(cert, R.id.btn_submit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // Neither refused submission changes the server record.
        assertEquals("0", Platform.server().users.get("cert_bad").ageStatus);
    }
}
