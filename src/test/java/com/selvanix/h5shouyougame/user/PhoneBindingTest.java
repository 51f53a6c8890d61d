/*
 * Robolectric tests of binding and unbinding a phone number from the profile page. The test
 * requests an SMS code, reads the code the shared server recorded for that number, and submits it.
 * Once a number is bound, the same profile button opens the unbinding screen instead. A wrong or
 * missing code leaves the number as an empty string.
 */
package com.selvanix.h5shouyougame.user;

import static com.selvanix.h5shouyougame.user.Profile.click;
import static com.selvanix.h5shouyougame.user.Profile.next;
import static com.selvanix.h5shouyougame.user.Profile.text;
import static com.selvanix.h5shouyougame.user.Profile.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.PhoneBindingActivity;
import com.selvanix.h5shouyougame.ui.activity.PhoneUnBindingActivity;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {
    /**
     * Kept from class setup so tests can read the server's recorded SMS codes and user records
     * directly.
     */
    private static PlatformServer server;

    @BeforeClass
    public static void server() {
        server = Platform.server();
    }

    @Test
    public void phoneIsBoundThenUnbound() {
        ActivityController<UserInfoActivity> profile = Profile.open("phone_user");
        PhoneBindingActivity bind = next(profile.get(), R.id.btn_bindphone, PhoneBindingActivity.class);
        type(bind, R.id.edit_phone, "13900004444");
        click(bind, R.id.btn_send_code);
        // The code is taken from the server's map, keyed by phone number.
        Platform.waitFor(() -> server.smsCodes.containsKey("13900004444"));
        type(bind, R.id.edit_code, server.smsCodes.get("13900004444"));
        click(bind, R.id.btn_ok);
        Platform.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Profile.resume(profile, R.id.tv_bind_status, "13900004444");
        assertEquals(View.GONE, profile.get().findViewById(R.id.layout_noBind).getVisibility());

        // With a phone bound, btn_bindphone leads to PhoneUnBindingActivity instead of the binding
        // screen.
        PhoneUnBindingActivity unbind = next(profile.get(), R.id.btn_bindphone, PhoneUnBindingActivity.class);
        // The mask keeps the first three and last four digits: "13900004444" shows as
        // "139****4444".
        assertEquals("已绑定手机：139****4444", text(unbind, R.id.tv_phone));
        click(unbind, R.id.btn_send_code);
        Platform.waitFor(() -> server.smsCodes.containsKey("13900004444"));
        type(unbind, R.id.edit_code, server.smsCodes.get("13900004444"));
        click(unbind, R.id.btn_ok);
        Platform.waitFor(unbind::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Resuming the profile is expected to reload it, so the no-bind layout returns.
        profile.pause().resume();
        Platform.waitFor(() -> profile.get().findViewById(R.id.layout_noBind).getVisibility() == View.VISIBLE);
        // Unbinding leaves an empty string, not null, in the server record.
        assertEquals("", server.users.get("phone_user").phone);
    }

    @Test
    public void wrongCodeDoesNotBind() {
        ActivityController<UserInfoActivity> profile = Profile.open("phone_wrong");
        PhoneBindingActivity bind = next(profile.get(), R.id.btn_bindphone, PhoneBindingActivity.class);
        type(bind, R.id.edit_phone, "13900005555");
        // Submitting before any code is typed is refused at once, with no wait.
        click(bind, R.id.btn_ok);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.btn_send_code);
        Platform.waitFor(() -> server.smsCodes.containsKey("13900005555"));
        // "000000" is not the code the server recorded, so the bind must be refused.
        type(bind, R.id.edit_code, "000000");
        click(bind, R.id.btn_ok);
        Platform.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertEquals("", server.users.get("phone_wrong").phone);
    }
}
