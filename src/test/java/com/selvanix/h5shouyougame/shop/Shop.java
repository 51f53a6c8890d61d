/*
 * Package-private helpers shared by the shop tests. They create and log in a platform user, host
 * the shop fragment in a blank AppCompatActivity, find pager pages and list rows by their visible
 * text, click and then drain the main looper, and wait until no OkGo call is running. login is
 * meant to run before shopTab, so the shop's first load reports that user's points.
 */
package com.selvanix.h5shouyougame.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.selvanix.h5shouyougame.Accounts;
import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.fragment.HomeShopFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import platform.User;

/** 本包测试用：登录的用户、商城页、点击、读文字、等网络请求答完 */
class Shop {
    /** 在平台上建账号，从登录页登录；返回平台上的这个用户（测试可先给他积分、地址） */
    static User login(String account, int points) {
        // Every test account gets the same password, registered on the shared server and then used
        // to log in through the login screen.
        Accounts.register(Platform.server(), account, "secret01");
        Accounts.login(account, "secret01");
        User u = Platform.server().users.get(account);
        // Points are written straight onto the server object after login, so later requests report
        // this value.
        u.points = points;
        return u;
    }

    /** 主界面的商城页（主界面属 issue 10，这里把它放进一个空的 activity） */
    static ActivityController<AppCompatActivity> shopTab() {
        // setup() takes the activity to resumed, and commitNow adds the fragment at once, so its
        // views exist before polling starts.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeShopFragment()).commitNow();
        // 第一页（全部）建好并拿到商品
        Platform.waitFor(() -> {
            // The first page is null until the ViewPager creates its fragment, so the null check
            // sits inside the poll.
            View first = page(controller.get(), 0);
            return first != null && ((RecyclerView) first.findViewById(R.id.recy_shop)).getAdapter().getItemCount() > 0;
        });
        quiet();
        return controller;
    }

    /** 商城页第 page 页（全部、虚拟物品、实物） */
    static View page(Activity activity, int page) {
        HomeShopFragment shop = (HomeShopFragment) ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().get(0);
        // Looks up the page fragment by the tag FragmentPagerAdapter gives it, "android:switcher:"
        // plus pager id and position; returns null for a page not yet created.
        androidx.fragment.app.Fragment f = shop.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.shop_pager + ":" + page);
        return f == null ? null : f.getView();
    }

    /** 商城页第 page 页的商品列表 */
    static RecyclerView goods(Activity activity, int page) {
        // Throws NullPointerException if that page has not been created yet.
        return page(activity, page).findViewById(R.id.recy_shop);
    }

    /** 点击后执行主线程消息（ButterKnife 的防连点在其中复位） */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 等所有网络请求答完、回调执行完 */
    static void quiet() {
        Platform.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** 列表排版后写着 name 的那一行 */
    static View row(RecyclerView recy, String name) {
        // Measures and lays out the list at 1080 × 4000 px so it binds rows for that height; a row
        // beyond what fits is not a child and leads to AssertionError.
        recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 1080, 4000);
        for (int i = 0; i < recy.getChildCount(); i++)
            if (find(recy.getChildAt(i), name) != null) return recy.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    /** 界面上写着这段文字的那个 TextView */
    static TextView find(View v, String text) {
        // Depth-first search that returns the first match; subclasses of TextView such as buttons
        // are matched too.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString()) ? (TextView) v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** 打开 activity 刚启动的下一个页面（须是 type） */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // The shadow removes the intent it returns, so each call yields the next start; if nothing
        // was started, getComponent throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
