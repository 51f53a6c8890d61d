/*
 * Tests redeeming a physical item through the order confirmation screen. Each test logs in a new
 * platform user with a chosen number of points and may give that user an address. It then uses
 * order() to tap a 500-point item on the shop tab and open the confirmation screen. order() stores
 * both controllers in fields, and the After method closes them; every test calls order(), so
 * neither field is null at close. Points and orders are checked on the server's User object, so a
 * deduction is proven independently of what the screen shows.
 */
package com.selvanix.h5shouyougame.shop;

import static com.selvanix.h5shouyougame.shop.Shop.click;
import static com.selvanix.h5shouyougame.shop.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.activity.AddressEditActivity;
import com.selvanix.h5shouyougame.ui.activity.ConfirmOrderActivity;
import com.selvanix.h5shouyougame.ui.activity.ShopOrderActivity;
import com.selvanix.h5shouyougame.ui.dialog.ExchangeOkDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import platform.ShopApi;
import platform.User;

/** 兑换实物：确认订单（收货地址、数量、所需积分），兑换成功后查看订单 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRealTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    private ActivityController<AppCompatActivity> shop;
    private ActivityController<ConfirmOrderActivity> confirm;

    @After
    public void close() {
        // Closes the confirmation screen before the shop that launched it, in reverse order of
        // opening.
        confirm.pause().stop().destroy();
        shop.pause().stop().destroy();
    }

    /**
     * Puts the address map on the server user before any screen opens; the confirmation screen
     * joins consignee_address and detailed_address into one line.
     */
    private static void address(User u, String name, String phone) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("consignee", name);
        a.put("consignee_phone", phone);
        a.put("consignee_address", "江苏省常州市天宁区");
        a.put("detailed_address", "局前街 1 号");
        u.address = a;
    }

    /** 商城页里点游戏鼠标（500 积分），打开确认订单 */
    private ConfirmOrderActivity order() {
        shop = Shop.shopTab();
        click(Shop.row(Shop.goods(shop.get(), 0), "游戏鼠标"));
        confirm = Shop.next(shop.get(), ConfirmOrderActivity.class);
        // Waits for the requests the confirmation screen makes on creation, so the assertions read
        // loaded data.
        Shop.quiet();
        return confirm.get();
    }

    @Test
    public void exchangedToTheAddressThenTheOrderIsListed() {
        User u = Shop.login("real01", 600);
        address(u, "张三", "13800138000");
        ConfirmOrderActivity c = order();
        assertEquals(View.VISIBLE, c.findViewById(R.id.layout_have_address).getVisibility());
        assertEquals("张三", text(c, R.id.tv_name));
        assertEquals("13800138000", text(c, R.id.tv_phone));
        assertEquals("江苏省常州市天宁区局前街 1 号", text(c, R.id.tv_address));
        assertEquals("游戏鼠标", text(c, R.id.tv_shop_name));
        assertEquals("500", text(c, R.id.tv_shop_point));
        assertEquals("1", text(c, R.id.tv_num));
        // The quantity starts at 1, so the total equals the unit price: 1 × 500 = 500.
        assertEquals("500", text(c, R.id.tv_point));

        click(c, R.id.btn_exchange);
        Shop.quiet();
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok instanceof ExchangeOkDialog && ok.isShowing());
        // 600 − 500 leaves 100 points on the server.
        assertEquals(100, u.points);

        click(ok.findViewById(R.id.btn_look));
        // The look button dismisses the dialog and starts the order list screen.
        assertFalse(ok.isShowing());
        ShopOrderActivity orders = Shop.next(c, ShopOrderActivity.class).get();
        Shop.quiet();
        View row = Shop.row(orders.findViewById(R.id.recy_order), "游戏鼠标");
        // The order row joins name, phone and full address with commas after its label.
        assertEquals("收货地址：张三,13800138000,江苏省常州市天宁区局前街 1 号", text(row, R.id.tv_address));
    }

    /** 订单多于一屏，网络慢时下拉刷新，还没答就往下滑：不崩溃，答了显示第一页 */
    @Test
    public void scrollingTheOrdersWhileTheRefreshIsAnsweredSlowly() {
        User u = Shop.login("real04", 500);
        address(u, "张三", "13800138000");
        // Ten orders are each inserted at index 0, so the list runs newest first; after the
        // exchange adds one more, eleven exist while the adapter is expected to hold ten, the
        // first page.
        for (int i = 1; i <= 10; i++) {
            ShopApi.Order o = new ShopApi.Order();
            o.good_name = "点卡" + i;
            o.good_type = 2;
            o.pay_amount = "20";
            o.good_key = "KEY" + i;
            u.shopOrders.add(0, o);
        }
        ConfirmOrderActivity c = order();
        click(c, R.id.btn_exchange);
        Shop.quiet();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_look));
        ShopOrderActivity orders = Shop.next(c, ShopOrderActivity.class).get();
        Shop.quiet();
        RecyclerView list = orders.findViewById(R.id.recy_order);
        assertEquals(10, list.getAdapter().getItemCount());
        // Fewer children than items proves the list scrolls, which the test needs for a scroll
        // during the refresh.
        assertTrue(list.getChildCount() < 10);  // 一屏放不下十条
        // Holds the SHOP_ORDER reply, so the refresh is still unanswered when the list is
        // scrolled.
        CountDownLatch reply = Platform.networkWaitsOnce("SHOP_ORDER");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((SmartRefreshLayout) orders.findViewById(R.id.SmartRefresh)).autoRefresh();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Scrolls while the refresh is pending; the test fails if this or the late reply throws.
        list.scrollBy(0, 2000);
        reply.countDown();
        Platform.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The newest order, the mouse just exchanged, must be on the refreshed first page, or row
        // throws AssertionError.
        Shop.row(list, "游戏鼠标");
    }

    @Test
    public void notEnoughPointsGetsTheServersRefusal() {
        User u = Shop.login("real02", 499);
        address(u, "张三", "13800138000");
        ConfirmOrderActivity c = order();
        click(c, R.id.btn_exchange);
        Shop.quiet();
        // 499 is one point below the 500 price; the refusal toast text comes from the server
        // reply, and the points stay unchanged.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExchangeOkDialog);
        assertEquals(499, u.points);
    }

    @Test
    public void withoutAnAddressTheAddedOneComesBackToTheOrder() {
        User u = Shop.login("real03", 500);
        ConfirmOrderActivity c = order();
        // With no address on the server, only the no-address layout shows, and exchange is refused
        // with a toast.
        assertEquals(View.VISIBLE, c.findViewById(R.id.layout_noAddress).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.layout_have_address).getVisibility());
        click(c, R.id.btn_exchange);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        click(c, R.id.btn_add_address);
        ActivityController<AddressEditActivity> editScreen = Shop.next(c, AddressEditActivity.class);
        AddressEditActivity edit = editScreen.get();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13800138001");
        click(edit, R.id.btn_select_address);  // 城市选择器：江苏省 常州 天宁区
        ((ListView) list(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(null, 0, 0);
        ((EditText) edit.findViewById(R.id.edit_address)).setText("局前街 2 号");
        click(edit, R.id.btn_save);
        // Save finishes the edit screen; it is then destroyed so that control returns to the
        // still-open confirmation screen.
        Platform.waitFor(edit::isFinishing);
        editScreen.destroy();

        assertEquals(View.VISIBLE, c.findViewById(R.id.layout_have_address).getVisibility());
        assertEquals("李四", text(c, R.id.tv_name));
        assertEquals("江苏省常州市天宁区局前街 2 号", text(c, R.id.tv_address));
        click(c, R.id.btn_exchange);
        Shop.quiet();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExchangeOkDialog);
        // The order at index 0 on the server is the one just placed, and it carries the newly
        // added address.
        assertEquals("江苏省常州市天宁区局前街 2 号", u.shopOrders.get(0).address);
    }

    /** 选择器的第三个列表（区） */
    private static View list(View root) {
        // Views are collected depth-first in child order, so index 2 is the third ListView; fewer
        // than three throws IndexOutOfBoundsException.
        java.util.List<ListView> lists = new java.util.ArrayList<>();
        collect(root, lists);
        return lists.get(2);
    }

    private static void collect(View view, java.util.List<ListView> lists) {
        // A ListView is added without searching its own children.
        if (view instanceof ListView) lists.add((ListView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), lists);
    }
}
