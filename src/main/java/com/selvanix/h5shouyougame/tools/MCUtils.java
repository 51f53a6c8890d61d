/*
 * Shared static state and helpers. con must be assigned a context before the toast, clipboard,
 * package, install and launch helpers run, and the public fields hold values that other screens
 * fill in and read. One shared loading dialog is replaced by ShowLoadDialog and cleared by
 * DissLoadDialog. Server times arrive as seconds and are turned into formatted strings through
 * getTimestamp.
 */
package com.selvanix.h5shouyougame.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.bean.ShareBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 全局工具：上下文、初始化接口给出的设置、提示、时间格式、下载安装等
 */
public class MCUtils {
    /**
     * Used by TS, copy, getPackageName, installAPK and OpenGame, and by PromoteTools. Nothing in
     * this class assigns it, so it must be set before those run.
     */
    public static Context con;
    //小号交易
    public static boolean SMALL_ACCOUNT_IS_OPEN = false;
    public static String SMALL_ACCOUNT_URL = "";
    public static String APP_COPYRIGHT = "";
    //首页广告图
    public static String APP_ADVERTISE = "";
    //显示的游戏类型 1手游 2H5
    public static String gameType = "1";
    public static String QQ = "";
    public static ShareBean shareBean;
    //其他页面领取了礼包，返回时刷新
    public static boolean otherPagerReceived = false;
    /**
     * At most one loading dialog is referenced at a time.
     */
    private static ProgressDialog loadDialog;

    public static void TS(String msg) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求失败的原因：服务端 msg 或网络异常
     */
    public static String getErrorString(Response<?> response) {
        Throwable e = response.getException();
        if (e == null) return "";
        // IOException covers connection failures and timeouts, and they all map to one generic
        // message; the IllegalStateException from JsonCallback carries the server msg instead.
        if (e instanceof java.io.IOException) return "网络异常，请稍后再试";
        // Falls back to toString when the message is null, so the result is never null.
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }

    public static void ShowLoadDialog(Activity activity) {
        // Dismisses any earlier dialog first so that no dialog is left showing without a
        // reference.
        DissLoadDialog();
        loadDialog = new ProgressDialog(activity);
        loadDialog.setMessage("加载中...");
        // Not cancelable, so only DissLoadDialog closes it.
        loadDialog.setCancelable(false);
        loadDialog.show();
    }

    public static void DissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached. The exception is ignored and the field is cleared either way.
            try {
                loadDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
        loadDialog = null;
    }

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 账号：6-15位字母或数字
     */
    public static boolean isAccount(String account) {
        // matches must cover the whole string: abc123 passes, while abc12 and abc_123 fail.
        return account != null && Pattern.matches("^[a-zA-Z0-9]{6,15}$", account);
    }

    /**
     * 手机号中间四位打码
     */
    public static String setTingPhone(String phone) {
        // Null input or input shorter than 11 characters comes back unmasked. For example,
        // 12345678901 becomes 123****8901, and anything past index 7 is kept.
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 获取验证码按钮 60 秒倒计时
     */
    public static void getTiming(final TextView btn) {
        btn.setEnabled(false);
        // Ticks every second for 60 seconds; the integer division shows whole seconds.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 标签以逗号分隔
     */
    public static List<String> Separation(String tags) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (TextUtils.isEmpty(tags)) return list;
        for (String s : tags.split(",")) {
            // Pieces are trimmed and blanks dropped: " a, ,b " gives a and b.
            if (!TextUtils.isEmpty(s.trim())) list.add(s.trim());
        }
        return list;
    }

    /**
     * 折扣在 0 到 10 之间才有效
     */
    public static boolean effectiveDiscount(String discount) {
        try {
            float f = Float.parseFloat(discount);
            // Both ends are excluded, so 0 and 10 are invalid while 9.5 is valid. Null or
            // non-numeric input returns false.
            return f > 0 && f < 10;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 剩余百分比
     */
    public static String getPercentage(int all, int surplus) {
        // Integer division truncates: a total of 200 with 33 left gives 16. A zero or negative
        // total gives 0.
        return all <= 0 ? "0" : String.valueOf(surplus * 100 / all);
    }

    public static String getFileSize(long size) {
        // Each unit applies below the next threshold; 1536 bytes gives 1.50KB. Locale.CHINA keeps
        // a dot as the decimal separator.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
        return String.format(Locale.CHINA, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    //---------------------------时间（服务端为秒）---------------------------
    private static long toMillis(String time) {
        try {
            // Seconds become milliseconds. An unparsable or null value becomes 0, so it formats as
            // the epoch instead of failing.
            return Long.parseLong(time) * 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getTimestamp(String time, String format) {
        // A new formatter per call means no formatter state is shared between threads; the
        // device's default time zone applies.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(toMillis(time)));
    }

    public static String getDate(String time) {
        return getTimestamp(time, "yyyy-MM-dd");
    }

    public static String timeToDate(String time) {
        return getTimestamp(time, "yyyy-MM-dd HH:mm");
    }

    public static String timeToSecond(String time) {
        return getTimestamp(time, "HH:mm:ss");
    }

    public static String timeToHour(String time) {
        return getTimestamp(time, "MM月dd日HH:mm");
    }

    public static boolean isTomorrow(String time) {
        Calendar c = Calendar.getInstance();
        // Compares calendar days, not 24-hour spans: now plus one day, formatted as yyyy-MM-dd, is
        // matched against the date of time.
        c.add(Calendar.DAY_OF_YEAR, 1);
        return getDate(String.valueOf(c.getTimeInMillis() / 1000)).equals(getDate(time));
    }

    //---------------------------应用---------------------------
    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the app's own package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getPackageName(String apkPath) {
        PackageInfo info = con.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        // A path that does not parse as an APK gives an empty string.
        return info == null ? "" : info.packageName;
    }

    public static void installAPK(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because con may be a non-activity context, and the read grant lets
        // the installer open the FileProvider URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file must lie under a path the FileProvider covers, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(con, con.getPackageName() + ".fileProvider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        con.startActivity(intent);
    }

    public static void OpenGame(String packageName) {
        // Null means the package is not installed or has no launcher activity; both are reported
        // as not installed.
        Intent intent = con.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            TS("游戏未安装");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    public static void toBrowser(Context context, String url) {
        try {
            // Any failure, such as no app handling the URL, shows a toast instead of crashing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            TS("没有可用的浏览器");
        }
    }

    public static void contactQQ(Context context, String qq) {
        if (TextUtils.isEmpty(qq)) {
            TS("暂无客服QQ");
            return;
        }
        try {
            // Only the QQ app handles this scheme; without it startActivity throws and the toast
            // asks the user to check QQ.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (Exception e) {
            TS("请检查是否安装QQ");
        }
    }

    /**
     * 禁止输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // Any listed character or whitespace in the inserted text rejects the whole insert, and
        // null keeps the text as typed. setFilters replaces any filters already set, such as a
        // length limit.
        InputFilter filter = (source, start, end, dest, dstart, dend) ->
                Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\s]").matcher(source).find() ? "" : null;
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 二维码中间加图标
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) return null;
        if (logo == null) return src;
        int w = src.getWidth(), h = src.getHeight();
        int lw = logo.getWidth(), lh = logo.getHeight();
        // Zero sizes return src as it is, which avoids dividing by a zero logo width and creating
        // an empty bitmap.
        if (w == 0 || h == 0 || lw == 0 || lh == 0) return src;
        // Sizes the logo to a fifth of the source width: a 500 wide code with a 200 wide logo
        // gives a scale of 0.5, so the logo is drawn 100 wide.
        float scale = w / 5f / lw;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre, then drawing the logo at its centred unscaled position, keeps
        // the scaled logo centred.
        canvas.scale(scale, scale, w / 2f, h / 2f);
        canvas.drawBitmap(logo, (w - lw) / 2f, (h - lh) / 2f, null);
        return bitmap;
    }
}
