/*
 * Starts the app: sets the shared context in MCUtils, the OkGo HTTP client, Aria downloads and
 * skin support, then requests app configuration and defers further library setup by one second
 * through a Handler. The configuration response fills static MCUtils fields and decides whether a
 * skin package has to be downloaded. taskComplete and taskFail, called through the Aria listener
 * proxy, compare each finished task's key with the skin URL held in data. The skin is loaded from
 * the SD-card strategy both when configuration arrives and when a matching download completes.
 */
package com.selvanix.h5shouyougame.base;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.selvanix.h5shouyougame.bean.AppBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.third.ThirdUtils;
import com.selvanix.h5shouyougame.tools.CustomSDCardLoader;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.utils.Slog;

public class BaseApplication extends Application {
    /**
     * Last configuration body; null until getData succeeds, and the download callbacks ignore
     * tasks while it is null.
     */
    private AppBean data;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because getData's callback reads MCUtils.con for stored preferences.
        MCUtils.con = this;
        // OkGo must be configured before getData posts its request.
        initOkGo();
        com.blankj.utilcode.util.BusUtilsRegistry.init();
        //skin
        Slog.DEBUG = true;
        Aria.init(this);
        SkinCompatManager.withoutActivity(this)             // 基础控件换肤初始化
                .addStrategy(new CustomSDCardLoader())      // 自定义皮肤加载策略（如SD卡）
                .addInflater(new SkinAppCompatViewInflater());
        // Registers this object so Aria download events reach taskComplete and taskFail.
        Aria.download(this).register();
        getData();
        // The handler ignores the message code and runs the deferred setup once after 1000 ms.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    private void jrttSDKInit() {
        String appId = "YOUR_APP_ID";
        String channel = "xiamigame";
        InitConfig config = new InitConfig(appId, channel);

        config.setUriConfig(0);
        config.setEnablePlay(true);
        AppLog.setEnableLog(false);
        AppLog.init(this, config);
    }


    /**
     * Created on the thread that builds the application, so handleMessage runs there; it sets up
     * utilcode, the database, ThirdUtils and the X5 web core.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //用于接入utilcode
            Utils.init(BaseApplication.this);
            //初始化数据库
            SQLiteDbHelper.initDatabase(BaseApplication.this);
            ThirdUtils.init(BaseApplication.this);
            // Only logs whether the X5 core loaded; on failure the system core is used.
            QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                    //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    MCLog.e("app", "x5內核初始化状态：" + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
//x5内核初始化接口
            QbSdk.initX5Environment(getApplicationContext(), callback);
        }
    };

    /**
     * 请求数据
     */
    private void getData() {
        // Tagged with this application so the request can be cancelled by tag.
        PostRequest<McResponse<AppBean>> postRequest = OkGo.<McResponse<AppBean>>post(HttpCom.APP_INIT).tag(this);
        postRequest.execute(new JsonCallback<McResponse<AppBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AppBean>> response) {
                data = response.body().data;
                // Any non-zero value sets the flag; zero leaves it as it was rather than resetting
                // it.
                if (data.getDEAL_OPEN() != 0) {
                    MCUtils.SMALL_ACCOUNT_IS_OPEN = true;
                }
                if (!TextUtils.isEmpty(data.getDEAL_URL())) {
                    MCUtils.SMALL_ACCOUNT_URL = data.getDEAL_URL();
                }
                if (!TextUtils.isEmpty(data.getAPP_COPYRIGHT())) {
                    MCUtils.APP_COPYRIGHT = data.getAPP_COPYRIGHT();
                }
                // These three are copied even when null.
                MCUtils.APP_ADVERTISE = data.getShare_img();
                MCUtils.gameType = data.getAPP_SHOW_BLOCK();
                MCUtils.QQ = data.getSERVICE_QQ();
                if (data.getAPP_UPLOAD_SKIN() != null && !data.getAPP_UPLOAD_SKIN().equals("")) {
                    // Applies any app.skin already on disk before checking whether a newer one is
                    // needed.
                    SkinCompatManager.getInstance().loadSkin("app.skin", null, CustomSDCardLoader.SKIN_LOADER_STRATEGY_SDCARD);
                    // A stored URL equal to the server's means the file on disk is current, so no
                    // download starts.
                    if (SharedPreferencesUtils.getSkinUrl(MCUtils.con).equals(data.getAPP_UPLOAD_SKIN())) {
                        MCLog.e("BaseApplication", "皮肤包和服务端相同，无需下载");
                        return;
                    }
                    // Cancels any task still keyed by the previously stored URL before the file is
                    // replaced.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getSkinUrl(MCUtils.con))) {
                        Aria.download(this).load(SharedPreferencesUtils.getSkinUrl(MCUtils.con)).cancel(true);
                    }
                    // Removes the old file so the new download writes a fresh one at the same
                    // path.
                    FileUtils.delete(FileTools.getInstance().getSkinDir() + "/app.skin");
                    // The task key is the server URL, which taskComplete later matches.
                    Aria.download(this)
                            .load(data.getAPP_UPLOAD_SKIN())     //读取下载地址
                            .setFilePath(FileTools.getInstance().getSkinDir() + "/app.skin") // 设置下载文件保存路径
                            .start();
                } else {
                    MCLog.e("BaseApplication", "皮肤包下载地址为空");
                }
            }

            @Override
            public void onError(Response<McResponse<AppBean>> response) {
                // Failures are logged only when an exception is attached.
                if (response.getException() != null) {
                    MCLog.e("初始化接口失败", MCUtils.getErrorString(response));
                }
            }

        });
    }


    /**
     * 初始化okgo，配置
     */
    private void initOkGo() {
        // Logs full request and response bodies and keeps cookies in memory only, so they are lost
        // when the process ends.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.WARNING);
        builder.addInterceptor(loggingInterceptor);
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        // The same 10 000 ms limit applies to read, write and connect.
        long timeout = 10000;
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        // No cache and no retries, so a failed request reaches onError once.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(0);
    }


    /**
     * Acts only on the task whose key equals the current skin URL; saving that URL makes the next
     * launch return early at the comparison in getData, then the new skin is loaded.
     */
    void taskComplete(DownloadTask task) {
        if (task != null && data != null) {
            if (task.getKey().equals(data.getAPP_UPLOAD_SKIN())) {
                MCLog.e("BaseApplication", "皮肤包下载完成");
                SharedPreferencesUtils.setSkinUrl(BaseApplication.this, data.getAPP_UPLOAD_SKIN());
                SkinCompatManager.getInstance().loadSkin("app.skin", null, CustomSDCardLoader.SKIN_LOADER_STRATEGY_SDCARD);
            }
        }
    }

    /**
     * Only the skin task's failure is logged; the stored URL is left unchanged, so the next launch
     * tries again.
     */
    void taskFail(DownloadTask task, Exception e) {
        if (task != null && data != null) {
            if (task.getKey().equals(data.getAPP_UPLOAD_SKIN())) {
                MCLog.e("BaseApplication", "皮肤包下载失败：" + e.toString());
            }
        }
    }
}
