/*
 * Robolectric tests of changing the password from the profile page against the shared server. When
 * the old password is correct, the screen closes and only the new password logs in afterwards.
 * When it is wrong, the screen stays open and the stored password is unchanged.
 */
package com.selvanix.h5shouyougame.user;

import static com.selvanix.h5shouyougame.user.Profile.click;
import static com.selvanix.h5shouyougame.user.Profile.next;
import static com.selvanix.h5shouyougame.user.Profile.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.ChangePassActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePassTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * Registers the account with Profile.PASS, opens the change screen from a fresh profile page,
     * fills both fields and submits; the caller checks the outcome.
     */
    private static ChangePassActivity change(String account, String oldPass, String newPass) {
        ChangePassActivity change = next(Profile.open(account).get(), R.id.btn_chagePass, ChangePassActivity.class);
        type(change, R.id.edit_old_pass, oldPass);
        type(change, R.id.edit_new_pass, newPass);
        click(change, R.id.btn_ok);
        return change;
    }

    @Test
    public void afterwardsOnlyTheNewPasswordLogsIn() {
        ChangePassActivity change = change("pass_user", Profile.PASS, "654321");
        Platform.waitFor(change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        ActivityController<LoginActivity> login = Accounts.openLogin();
        type(login.get(), R.id.edit_account, "pass_user");
        type(login.get(), R.id.edit_pass, Profile.PASS);
        // The old password must now be refused with "密码错误".
        click(login.get(), R.id.btn_login);
        Platform.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen opened here is destroyed before Accounts.login performs its own login
        // with the new password.
        login.destroy();
        Accounts.login("pass_user", "654321");
        assertEquals("pass_user", SQLiteDbHelper.getUser().account);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        ChangePassActivity change = change("pass_wrong", "000000", "654321");
        Platform.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The error toast arrives while the screen stays open, and the server still holds
        // Profile.PASS.
        assertFalse(change.isFinishing());
        assertEquals(Profile.PASS, Platform.server().users.get("pass_wrong").password);
    }
}
