package com.selvanix.h5shouyougame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.selvanix.h5shouyougame.service.SplashDownLoadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 启动 app（README 的启动命令 mvn -q test -Dtest=AppStart）：本进程内启动平台服务，按清单里的启动页打开 app，
 * 闪屏交给主页后逐个底部页签打印界面上的文字，截图存到 target/app-start/。类名不以 Test 结尾，mvn test 不运行它。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    private final File dir = new File("target/app-start");
    private final PrintStream out = System.out;
    private int shots;

    @BeforeClass
    public static void server() throws IOException {
        // Must exist before the log file below is opened inside it.
        new File("target/app-start").mkdirs();
        // app 的日志（网络、第三方库）写到文件，控制台只留界面
        System.setErr(new PrintStream(new FileOutputStream("target/app-start/log.txt"), true, "UTF-8"));
        // Starting the server here sets the server property before any activity makes its first
        // request.
        System.out.println("平台服务（stand-in）：" + Platform.server().baseUrl() + "/app/");
    }

    @Test
    public void start() throws IOException {
        // Clears the previous run's screenshots so numbered files from two runs never mix.
        for (File f : dir.listFiles()) if (f.getName().endsWith(".png")) f.delete();

        Application app = RuntimeEnvironment.getApplication();
        // The first page comes from the manifest's launcher entry rather than a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        out.println("启动页（清单 MAIN/LAUNCHER）：" + launch.getComponent().getClassName());
        // 用户允许存储权限
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 启动广告图已在图片缓存里（像这台设备以前显示过），闪屏的 2 秒内加载得出来
        Future<?> ad = Glide.with(app).downloadOnly()
                .load(Platform.server().baseUrl() + "/img/start_adv.png").submit();
        // Blocks until the ad image is in Glide's cache, so the splash can show it inside its
        // window.
        Platform.waitFor(ad::isDone);
        Activity welcome = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        show(welcome, "闪屏");

        // 闪屏页请求初始化接口、下载新的开机图；广告图到了就显示广告和跳过倒计时
        TextView skip = welcome.findViewById(R.id.tv_jeep);
        // Skip text appears once the ad is shown. The second check covers a splash that moves on
        // without one.
        Platform.waitFor(() -> skip.getText().length() > 0 || shadowOf(welcome).peekNextStartedActivity() != null);
        // Robolectric only records started services, so the splash download service is run by hand
        // here.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null && service.getComponent().getClassName().equals(SplashDownLoadService.class.getName())) {
            Robolectric.buildIntentService(SplashDownLoadService.class, service).handleIntent();
            out.println("开机图已下载保存（下次启动显示）：" + service.getStringExtra("url"));
        }
        if (skip.getText().length() > 0) show(welcome, "启动广告");
        // Moves the main clock forward a second at a time until the splash hands off to the next
        // page.
        while (shadowOf(welcome).peekNextStartedActivity() == null) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // getNext consumes the recorded intent, unlike the peek in the loop above.
        Intent main = shadowOf(welcome).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the home page is built from
        // the recorded intent.
        Activity home = Robolectric.buildActivity(activityClass(main), main).setup().get();
        settle();
        dialogs("首次启动");

        // tabs and names are parallel arrays in the same bottom-bar order.
        int[] tabs = {R.id.btn_home, R.id.btn_game, R.id.btn_gift, R.id.btn_shop, R.id.btn_my};
        int[] names = {R.id.tv_home, R.id.tv_game, R.id.tv_gift, R.id.tv_shop, R.id.tv_my};
        ViewPager pager = home.findViewById(R.id.pager_NoSlide);
        View bottom = home.findViewById(R.id.layout_bottom);
        for (int i = 0; i < tabs.length; i++) {
            bottom.findViewById(tabs[i]).performClick();
            settle();
            String name = "页签 " + ((TextView) home.findViewById(names[i])).getText();
            shot(name, home.getWindow().getDecorView(), true);
            print(name, ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
        }
        out.println("截图：" + dir.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Throws IllegalStateException when the intent names a class that is not on the
            // classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 让网络回调、图片加载跑完（时钟随之走 1.5 秒） */
    private static void settle() {
        // Real time passes so network threads can finish, while the main clock advances 50ms per
        // step, about 1.5s in all.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** 打印并截图正在显示的对话框，然后按用户的样子关掉（同意 / 关闭） */
    private void dialogs(String when) throws IOException {
        // Copied because closing a dialog can change the shown-dialogs list during the loop.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (!dialog.isShowing()) continue;
            View root = dialog.getWindow().getDecorView();
            String name = when + "对话框 " + dialog.getClass().getSimpleName();
            print(name, root);
            shot(name, root, false);
            // Privacy dialogs are closed by agreeing (btn_ok) and the rest by btn_close. A dialog
            // with neither stays open.
            View close = root.findViewById(R.id.btn_ok) != null && dialog.getClass().getSimpleName().startsWith("Privacy")
                    ? root.findViewById(R.id.btn_ok) : root.findViewById(R.id.btn_close);
            if (close != null) close.performClick();
            settle();
        }
    }

    private void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        shot(name, root, true);
        print(name, root);
    }

    private void print(String name, View root) {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        out.println("== " + name + " ==");
        // A page with no visible text still gets a line.
        if (texts.isEmpty()) texts.add("（只有图片）");
        StringBuilder line = new StringBuilder("   ");
        for (String t : texts) {
            // Wraps printed text at about 100 characters per line.
            if (line.length() + t.length() > 100) {
                out.println(line);
                line = new StringBuilder("   ");
            }
            line.append(" ").append(t).append(" |");
        }
        out.println(line);
    }

    private static void texts(View view, List<String> into) {
        // 下拉刷新的头和尾不算界面内容
        if (view.getVisibility() != View.VISIBLE || view instanceof RefreshComponent) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** 视图画进位图，存成 PNG */
    private void shot(String name, View root, boolean fullScreen) throws IOException {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        // Screens get the exact display height; dialogs use AT_MOST so the image is only as tall
        // as the dialog.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, fullScreen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // At least 1px high, because createBitmap throws on a height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The zero-padded counter keeps files sorted in capture order, e.g. 03-页签-游戏.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
