/*
 * Tests RegisterActivity as reached from the login screen: account registration, phone
 * registration with an SMS code, and the toasts that refuse bad input. Before each test,
 * openRegister opens LoginActivity, clicks its register button and builds the page that click
 * started; after each test, closeLogin destroys the login controller. registerByAccount fills in
 * and submits the account form. Results are read from the stored user, the server's user and
 * SMS-code maps, and toasts.
 */
package com.selvanix.h5shouyougame.accounts;

import static com.selvanix.h5shouyougame.accounts.Screens.click;
import static com.selvanix.h5shouyougame.accounts.Screens.next;
import static com.selvanix.h5shouyougame.accounts.Screens.toast;
import static com.selvanix.h5shouyougame.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Kept so closeLogin can destroy it and so tests can check that a successful registration also
     * finishes the login screen.
     */
    private ActivityController<LoginActivity> login;
    /**
     * Built from the intent the login screen started, not created directly.
     */
    private RegisterActivity register;

    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 从登录页点“注册账号”进入注册页 */
    @Before
    public void openRegister() {
        login = Accounts.openLogin();
        click(login.get(), R.id.btn_register);
        // next throws unless the login screen's next started intent targets RegisterActivity.
        register = next(login.get(), RegisterActivity.class).get();
    }

    @After
    public void closeLogin() {
        login.destroy();
    }

    /**
     * Types account, password and repeat password, then submits; the account tests switch to the
     * account form with btn_average_register before calling it.
     */
    private void registerByAccount(String account, String pass, String again) {
        type(register, R.id.edit_account, account);
        type(register, R.id.edit_general_pass, pass);
        type(register, R.id.edit_again_pass, again);
        click(register, R.id.btn_register);
    }

    @Test
    public void accountRegisterLogsInAndClosesTheLoginScreen() {
        click(register, R.id.btn_average_register);
        registerByAccount("reg00001", "pass0001", "pass0001");
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        assertEquals("reg00001", SQLiteDbHelper.getUser().account);
        // The server keeps the password as it was typed, so the test can read it back.
        assertEquals("pass0001", Platform.server().users.get("reg00001").password);
        assertEquals("注册成功", toast());
        // Registration finishes both the register page and the login screen under it.
        assertTrue(register.isFinishing());
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void accountRegisterRulesAndDuplicateAccount() {
        Accounts.register(Platform.server(), "reg00002", "pass0002");
        click(register, R.id.btn_average_register);
        // reg02 has five characters, below the six-character minimum.
        registerByAccount("reg02", "pass0002", "pass0002");
        assertEquals("账号为6-15位字母或数字组合", toast());
        registerByAccount("reg00002", "pass0002", "pass9999");
        assertEquals("两次输入密码不一致", toast());
        // This click unticks the agreement, so an otherwise valid form is refused; the click after
        // it ticks the box again.
        click(register, R.id.btn_agree);
        registerByAccount("reg00002", "pass0002", "pass0002");
        assertEquals("请同意注册协议", toast());
        click(register, R.id.btn_agree);
        // The account was registered at the start of the test, so the server refuses it, keeps the
        // first password and nothing is stored locally.
        registerByAccount("reg00002", "other002", "other002");
        Platform.waitFor(() -> "账号已存在".equals(toast()));
        assertEquals("pass0002", Platform.server().users.get("reg00002").password);
        assertEquals(null, SQLiteDbHelper.getUser());
    }

    @Test
    public void phoneRegisterWithTheSmsCode() {
        type(register, R.id.edit_phone, "13800000001");
        click(register, R.id.btn_send_code);
        // The server records each code it would send by SMS, keyed by phone number, and the test
        // types that code back.
        Platform.waitFor(() -> Platform.server().smsCodes.containsKey("13800000001"));
        type(register, R.id.edit_code, Platform.server().smsCodes.get("13800000001"));
        type(register, R.id.edit_pass, "phone001");
        click(register, R.id.btn_register);
        Platform.waitFor(() -> SQLiteDbHelper.getUser() != null);
        assertEquals("13800000001", SQLiteDbHelper.getUser().account);
        assertEquals("13800000001", Platform.server().users.get("13800000001").phone);
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void phoneRegisterWithMissingOrWrongCodeOrTakenPhone() {
        type(register, R.id.edit_phone, "13800000002");
        click(register, R.id.btn_send_code);
        Platform.waitFor(() -> Platform.server().smsCodes.containsKey("13800000002"));
        type(register, R.id.edit_pass, "phone002");
        // Submitting with no code is refused at once; the wrong code 000000 is refused by the
        // server and no user is created.
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        type(register, R.id.edit_code, "000000");
        click(register, R.id.btn_register);
        Platform.waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(null, Platform.server().users.get("13800000002"));

        // Binds 13800000003 to an existing server user so that asking for a code for that number
        // is refused as already registered.
        Platform.server().newUser("13800000003", "phone003").phone = "13800000003";
        type(register, R.id.edit_phone, "13800000003");
        click(register, R.id.btn_send_code);
        Platform.waitFor(() -> "该手机号已注册".equals(toast()));
    }
}
