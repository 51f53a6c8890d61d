/*
 * Exercises the points task centre (IntegrationTaskActivity): the point total and each task's
 * label and reward, where each button leads, closing through the BusUtils message bus, and the
 * redirect to login when no user is stored. open() is package-visible and SignTest uses it as
 * well. Every test here must assign screen, because close() destroys that activity after each
 * test. started() clicks a view and returns the next intent the activity launched, and
 * startedClass() reduces that intent to its target class name.
 */
package com.selvanix.h5shouyougame.shop;

import static com.selvanix.h5shouyougame.shop.Shop.click;
import static com.selvanix.h5shouyougame.shop.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.ui.activity.BillActivity;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.PhoneBindingActivity;
import com.selvanix.h5shouyougame.ui.activity.PhoneUnBindingActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import platform.User;

/** 任务中心：我的积分、各任务的状态，按钮各去其处 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * Assigned by each test and torn down in close(); a test that left it null would make close()
     * throw.
     */
    private ActivityController<IntegrationTaskActivity> screen;

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    static ActivityController<IntegrationTaskActivity> open() {
        // setup() takes the activity through create, start and resume. Shop.quiet() then runs
        // before the controller is returned, so callers read loaded values.
        ActivityController<IntegrationTaskActivity> c = Robolectric.buildActivity(IntegrationTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegrationTaskActivity.class)).setup();
        Shop.quiet();
        return c;
    }

    /** 点击后启动的页面 */
    private static Intent started(Activity activity, int id) {
        click(activity, id);
        Shop.quiet();
        // Robolectric removes the intent from its queue as it returns it, so consecutive clicks
        // each see their own launch. Null means nothing was started, and startedClass then throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String startedClass(Activity activity, int id) {
        return started(activity, id).getComponent().getClassName();
    }

    @Test
    public void pointsAndTasksShownAndTheButtonsGoWhereTheCodeSends() {
        // A user logged in with 120 points; the total is shown as "120".
        Shop.login("task01", 120);
        IntegrationTaskActivity task = (screen = open()).get();
        assertEquals("120", text(task, R.id.tv_point));
        assertEquals("去签到", text(task, R.id.btn_sign));
        assertEquals("+10", text(task, R.id.tv_sign_point));
        // No sign-in yet, so the streak reads 0 days and the button still reads 去签到.
        assertEquals("已连续签到0天", text(task, R.id.tv_sign_msg));
        assertEquals("去绑定", text(task, R.id.btn_binding));
        assertEquals("+20", text(task, R.id.tv_binding_point));
        assertEquals("开始", text(task, R.id.btn_frist_pay));
        assertEquals("+50", text(task, R.id.tv_frist_pay_point));
        assertEquals("每充值1元可获得10积分", text(task, R.id.tv_pay_point));
        assertEquals("+10", text(task, R.id.tv_invite_point));

        assertEquals(BillActivity.class.getName(), startedClass(task, R.id.btn_zhangdan));
        assertEquals(PhoneBindingActivity.class.getName(), startedClass(task, R.id.btn_binding));
        Intent invite = started(task, R.id.btn_invite);
        assertEquals(WebViewActivity.class.getName(), invite.getComponent().getClassName());
        // Invite opens the web view with the server base URL plus /app/INVITE_HOME, passed in the
        // "url" extra.
        assertEquals(Platform.server().baseUrl() + "/app/INVITE_HOME", invite.getStringExtra("url"));
        // 去充值：回首页（GO_HOME），关闭任务中心
        click(task, R.id.btn_pay);
        // The activity finishing is the only effect checked here.
        assertTrue(task.isFinishing());
    }

    @Test
    public void boundPhoneOpensUnbindingWithThePhoneAndTheShopButtonLeaves() {
        User u = Shop.login("task02", 0);
        // Giving the user a phone before opening turns the binding task into 已完成 and sends its
        // button to the unbinding screen, carrying the number.
        u.phone = "13900001111";
        IntegrationTaskActivity task = (screen = open()).get();
        assertEquals("已完成", text(task, R.id.btn_binding));
        Intent unbind = started(task, R.id.btn_binding);
        assertEquals(PhoneUnBindingActivity.class.getName(), unbind.getComponent().getClassName());
        assertEquals("13900001111", unbind.getStringExtra("phone"));
        // 积分商城：去商城页（GO_SHOP），关闭任务中心
        click(task, R.id.btn_shop);
        assertTrue(task.isFinishing());
    }

    @Test
    public void aTaskCentreNoLongerShownGetsNoBusMessages() {
        Shop.login("task04", 0);
        ActivityController<IntegrationTaskActivity> left = open();
        // This first task centre is destroyed before the message is posted.
        left.pause().stop().destroy();
        IntegrationTaskActivity task = (screen = open()).get();
        // 签到页的“去积分商城”关闭任务中心
        BusUtils.post("CLOSE_JIFEN");
        assertTrue(task.isFinishing());
        // The destroyed instance did not react to the message, while the live one finished.
        assertFalse(left.get().isFinishing());
    }

    @Test
    public void tasksNeedALoggedInUser() {
        Shop.login("task03", 0);
        // Removes the stored login user after logging in, so the task centre opens with no user
        // and its sign button sends the user to LoginActivity.
        SQLiteDbHelper.deleteLoginUser();
        IntegrationTaskActivity task = (screen = open()).get();
        assertEquals(LoginActivity.class.getName(), startedClass(task, R.id.btn_sign));
    }
}
