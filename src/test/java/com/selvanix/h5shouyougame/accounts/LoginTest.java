package com.selvanix.h5shouyougame.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void accountLoginStoresTheUserAndCloses() {
        Accounts.register(Platform.server(), "login01", "secret01");
        LoginActivity activity = Accounts.login("login01", "secret01");
        assertEquals(Platform.server().users.get("login01").token, SQLiteDbHelper.getUser().token);
        assertEquals("login01", SharedPreferencesUtils.getLoginAccount(activity));
        assertEquals("secret01", SharedPreferencesUtils.getLoginPass(activity));
        assertTrue(activity.isFinishing());
    }
}
