/*
 * Robolectric tests of the shipping-address screens. The first adds an address by passing each
 * save check in turn and expects it in the list and on the profile page. The second expects
 * leaving with unsaved edits to ask first. The third opens the editor in confirm mode and expects
 * the saved address to be posted on the "BACK_CONFIRM" bus tag to a registered subscriber. Each
 * test registers its own account.
 */
package com.selvanix.h5shouyougame.user;

import static com.selvanix.h5shouyougame.user.Profile.click;
import static com.selvanix.h5shouyougame.user.Profile.next;
import static com.selvanix.h5shouyougame.user.Profile.text;
import static com.selvanix.h5shouyougame.user.Profile.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.AddressBean;
import com.selvanix.h5shouyougame.ui.activity.AddressEditActivity;
import com.selvanix.h5shouyougame.ui.activity.AddressListActivity;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;
import com.selvanix.h5shouyougame.ui.dialog.PromptDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /**
     * The toast is read right after the main looper idles, with no wait, so it must be raised
     * during the click itself; an exact text match is required.
     */
    private static void save(AddressEditActivity edit, String expectedToast) {
        click(edit, R.id.btn_save);
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    /** 城市选择器里依次点省、市、区（初始为江苏省 常州 天宁区） */
    private static void pickDistrict(AddressEditActivity edit, int district) {
        click(edit, R.id.btn_select_address);
        List<ListView> lists = new ArrayList<>();
        // Views are gathered depth-first in layout order, so index 2 is the third list, the
        // district column after province and city. Province and city keep their initial values:
        // district 1 gives "江苏省常州市钟楼区" and district 0 gives "江苏省常州市天宁区".
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), lists);
        lists.get(2).performItemClick(null, district, district);
    }

    private static void collect(View view, List<ListView> lists) {
        // A ListView is added without looking inside it; views that are neither a ListView nor a
        // ViewGroup are skipped.
        if (view instanceof ListView) lists.add((ListView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), lists);
    }

    @Test
    public void addressIsAddedThroughItsChecksAndListed() {
        ActivityController<UserInfoActivity> profile = Profile.open("addr_user");
        ActivityController<AddressListActivity> listScreen = Profile.open(profile.get(), R.id.btn_address, AddressListActivity.class);
        AddressListActivity list = listScreen.get();
        // A new account has no addresses, so the no-data layout must appear before the add button
        // is used.
        Platform.waitFor(() -> list.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_add_address).getVisibility());

        AddressEditActivity edit = next(list, R.id.btn_add_address, AddressEditActivity.class);
        // Each save fills one more field, so the expected toasts fix the order of checks: name
        // length 2 to 25 characters, phone present, phone valid ("12345" fails), region chosen,
        // detail present.
        save(edit, "收货人姓名应为2-25个字符");
        type(edit, R.id.edit_name, "李四");
        save(edit, "请输入手机号");
        type(edit, R.id.edit_phone, "12345");
        save(edit, "手机号码不正确");
        type(edit, R.id.edit_phone, "13800138000");
        save(edit, "请选择所在地址");
        pickDistrict(edit, 1);
        assertEquals("江苏省常州市钟楼区", text(edit, R.id.tv_address));
        save(edit, "请输入详细地址");
        type(edit, R.id.edit_address, "延陵西路 1 号");
        click(edit, R.id.btn_save);
        Platform.waitFor(edit::isFinishing);

        // Pausing and resuming the list is expected to reload it; afterwards exactly one row must
        // show, with region and detail joined without a separator, and the no-data layout hidden.
        listScreen.pause().resume();
        RecyclerView recy = list.findViewById(R.id.recy_address);
        Platform.waitFor(() -> recy.getVisibility() == View.VISIBLE && recy.getChildCount() == 1);
        assertEquals("江苏省常州市钟楼区延陵西路 1 号", ((TextView) recy.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.layout_nodata).getVisibility());
        Profile.resume(profile, R.id.tv_address, "已设置");
    }

    @Test
    public void backWithChangesAsksFirst() {
        Accounts.register(Platform.server(), "addr_back", Profile.PASS);
        Accounts.login("addr_back", Profile.PASS);
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class)).setup().get();
        type(edit, R.id.edit_name, "李四");
        // Back after typing a name must raise a PromptDialog with the PromptDialog.Save text, and
        // confirming it finishes the editor.
        click(edit, R.id.btn_back);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(PromptDialog.Save, ((TextView) prompt.findViewById(R.id.tv_tishi)).getText().toString());
        click(prompt.findViewById(R.id.btn_ok));
        assertTrue(edit.isFinishing());
    }

    /** 确认订单页（issue 9）的订阅者的替身：收下 "BACK_CONFIRM" 带来的地址 */
    public static class ConfirmOrder {
        /**
         * Static, so the test can read what the bus delivered without keeping the registered
         * instance; it starts null, and the test waits until it is set.
         */
        static AddressBean address;

        public void backConfirm(AddressBean bean) {
            address = bean;
        }
    }

    @Test
    public void savedAddressGoesBackToTheOrderWithBackConfirm() throws Exception {
        // BusUtils's registration hook is not public, so it is looked up by its exact parameter
        // types and opened with setAccessible; if that signature differs, getDeclaredMethod throws
        // NoSuchMethodException.
        Method bus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class, String.class,
                String.class, String.class, boolean.class, String.class, int.class);
        bus.setAccessible(true);
        // Ties the tag "BACK_CONFIRM" to ConfirmOrder.backConfirm with one AddressBean parameter;
        // the instance registered next is the one that receives posts.
        bus.invoke(null, "BACK_CONFIRM", ConfirmOrder.class.getName(), "backConfirm", AddressBean.class.getName(), "bean", false, "POSTING", 0);
        BusUtils.register(new ConfirmOrder());

        Accounts.register(Platform.server(), "addr_order", Profile.PASS);
        Accounts.login("addr_order", Profile.PASS);
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class).putExtra("isConfirm", true)).setup().get();
        type(edit, R.id.edit_name, "王五");
        type(edit, R.id.edit_phone, "13800138001");
        pickDistrict(edit, 0);
        type(edit, R.id.edit_address, "局前街 2 号");
        click(edit, R.id.btn_save);
        Platform.waitFor(() -> ConfirmOrder.address != null);
        assertEquals("王五", ConfirmOrder.address.getConsignee());
        assertEquals("江苏省常州市天宁区", ConfirmOrder.address.getConsignee_address());
        assertEquals("局前街 2 号", ConfirmOrder.address.getDetailed_address());
        assertEquals("13800138001", ConfirmOrder.address.getConsignee_phone());
        assertTrue(edit.isFinishing());
    }
}
