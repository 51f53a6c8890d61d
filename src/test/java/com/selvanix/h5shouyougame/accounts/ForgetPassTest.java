/*
 * Drives password recovery through the real screens against the in-process server. recover seeds a
 * user whose phone is its account, opens ForgetPassActivity from the login page, requests an SMS
 * code, and fills in either the real code or a given wrong one plus a new password before
 * submitting. Each test uses its own phone number because the server is shared by every test in
 * the JVM.
 */
package com.selvanix.h5shouyougame.accounts;

import static com.selvanix.h5shouyougame.accounts.Screens.click;
import static com.selvanix.h5shouyougame.accounts.Screens.next;
import static com.selvanix.h5shouyougame.accounts.Screens.toast;
import static com.selvanix.h5shouyougame.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.ForgetPassActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 手机号注册的账号，从登录页点“忘记密码”，收验证码，填新密码提交 */
    private ForgetPassActivity recover(ActivityController<LoginActivity> login, String phone, String code) {
        // The account name is the phone number, and the phone field is set on the created user.
        Platform.server().newUser(phone, "oldpass1").phone = phone;
        click(login.get(), R.id.btn_forgetPass);
        ForgetPassActivity forget = next(login.get(), ForgetPassActivity.class).get();
        type(forget, R.id.edit_phone, phone);
        click(forget, R.id.btn_send_code);
        // Sending is asynchronous, so the test waits until the server has recorded a code for this
        // phone.
        Platform.waitFor(() -> Platform.server().smsCodes.containsKey(phone));
        // null means use the real code; the second test passes "000000" instead.
        type(forget, R.id.edit_code, code == null ? Platform.server().smsCodes.get(phone) : code);
        type(forget, R.id.edit_pass, "newpass1");
        click(forget, R.id.btn_ok_chage);
        return forget;
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        ActivityController<LoginActivity> login = Accounts.openLogin();
        ForgetPassActivity forget = recover(login, "13900000001", null);
        // A successful change closes the recovery page.
        Platform.waitFor(forget::isFinishing);
        assertEquals("修改密码成功,请重新登录！", toast());

        type(login.get(), R.id.edit_account, "13900000001");
        type(login.get(), R.id.edit_pass, "oldpass1");
        click(login.get(), R.id.btn_login);
        // The login answer is asynchronous, so the toast is polled until the old password is
        // rejected.
        Platform.waitFor(() -> "密码错误".equals(toast()));
        // Destroyed first because Accounts.login opens its own fresh login page.
        login.destroy();
        Accounts.login("13900000001", "newpass1");
        assertEquals("13900000001", SQLiteDbHelper.getUser().account);
    }

    @Test
    public void wrongCodeKeepsTheOldPassword() {
        ActivityController<LoginActivity> login = Accounts.openLogin();
        ForgetPassActivity forget = recover(login, "13900000002", "000000");
        Platform.waitFor(() -> "验证码错误".equals(toast()));
        // The failure is also logged under the tag 找回密码失败.
        assertEquals("验证码错误", ShadowLog.getLogsForTag("找回密码失败").get(0).msg);
        // The stored password on the server is unchanged.
        assertEquals("oldpass1", Platform.server().users.get("13900000002").password);
        assertFalse(forget.isFinishing());
        // The wrong attempt does not use up the code, so it stays available to retry.
        assertTrue(Platform.server().smsCodes.containsKey("13900000002"));
        login.destroy();
    }
}
