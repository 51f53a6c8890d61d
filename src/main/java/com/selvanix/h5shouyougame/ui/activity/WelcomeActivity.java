/*
 * Runs the launch screen: it shows a cached or bundled splash image, asks for external storage
 * permission, then either shows a server-supplied ad with a countdown or goes straight to
 * MainActivity. Once permission is granted, getAdv fetches the app configuration while a 2-second
 * timer posts message 1 to the handler. If the ad image has loaded by then (advOk), ShowAD starts
 * the message-0 countdown; otherwise MainActivity opens at once. Each path that opens MainActivity
 * passes this process id as pid and finishes the activity, and the ad tap also passes the ad bean.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.AppBean;
import com.selvanix.h5shouyougame.bean.Splash;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.service.SplashDownLoadService;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.SerializableUtils;
import com.selvanix.h5shouyougame.tools.permissions.PermissionUtils;
import com.selvanix.h5shouyougame.tools.permissions.RxPermissions;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {
    
    private static final String TAG = "WelcomeActivity";
    
    /**
     * Holds the seconds shown on the skip label; message 0 decrements it and leaves when it
     * reaches -1.
     */
    private int time = 3;
    ImageView         imgAd;
    RelativeLayout    btnJeep;
    ImageView         imgSplash;
    TextView          tvJeep;
    /**
     * Set from the APP_INIT response and null until that request succeeds; advOk only becomes true
     * after this is set.
     */
    private AppBean   data;
    private Splash    localSplash;
    /**
     * Becomes true only when the ad image has loaded into imgAd; message 1 reads it to choose
     * between showing the ad and opening MainActivity.
     */
    boolean           advOk;
    /**
     * Process id taken in onCreate and forwarded as the pid extra each time MainActivity is
     * started.
     */
    private int       pid;
    
    {
        advOk = false;
    }
    
    /**有启动页，弹出图片，和弹出图片后的判断，超时跳转**/
    Handler handler = new Handler() {
        // The handler is built with the no-argument constructor while the activity is constructed,
        // so it uses the main looper and handleMessage runs on the UI thread, even for the message
        // the Timer posts from its own thread.
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://倒计时，结束后跳转
                    // With time starting at 3, four messages arrive one second apart, showing 3,
                    // 2, 1 and 0; on the fourth, time drops to -1 and the activity leaves, about 3
                    // seconds after the ad appeared.
                    tvJeep.setText("跳过" + time + "s");
                    time--;
                    if (time == -1) {
                        Intent intent = new Intent(WelcomeActivity.this , MainActivity.class);
                        intent.putExtra("pid",pid);
                        startActivity(intent);
                        WelcomeActivity.this.finish();
                        // Clears any countdown message still queued, so the countdown cannot start
                        // MainActivity a second time.
                        handler.removeMessages(0);
                    } else {
                        //1秒一次超时消息
                        handler.sendEmptyMessageDelayed(0 , 1000);
                    }
                    break;
                case 1://显示广告
                    // The ad must have finished loading within the 2-second timer; a slow or
                    // failed image load, or a failed APP_INIT request, leaves advOk false and
                    // skips the ad.
                    if (advOk) {
                        //开始显示广告和广告倒计时
                        ShowAD();
                    } else {
                        //直接跳转
                        Intent intent = new Intent(WelcomeActivity.this , MainActivity.class);
                        intent.putExtra("pid",pid);
                        startActivity(intent);
                        WelcomeActivity.this.finish();
                    }
                    break;
            }
        }
    };
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window flag is set before super.onCreate, so the window starts fullscreen.
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task (e.g. the launcher icon is tapped while
        // the app runs), it closes at once instead of replaying the launch flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.act_welcome);
        ButterKnife.bind(this);
        pid = android.os.Process.myPid();
        // The splash is shown before init raises the permission request.
        showAndDownSplash();
        init();
    }
    
    /**
     * 获取本地开机图对象，并设置开机图
     **/
    private void showAndDownSplash () {
        localSplash = getLocalSplash();
        // A saved Splash without a savePath counts as absent and falls back to the bundled start
        // picture.
        if (localSplash != null && !TextUtils.isEmpty(localSplash.savePath)) {
            Glide.with(MCUtils.con).load(localSplash.savePath).into(imgSplash);
        } else {
            imgSplash.setBackgroundResource(R.mipmap.start_picture);
        }
    }
    
    /**
     * 获取存储权限，若未获得则直接进入应用
     **/
    private void init () {
        PermissionUtils.requestExternalStorage(new RxPermissions(WelcomeActivity.this) , new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess () {
                // The 2-second delay bounds how long the ad has to load; the Timer thread only
                // posts message 1, and the handler does the work on the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run () {
                        
                        handler.sendEmptyMessage(1);
                    }
                } , 2000);
                // Started right after scheduling, so the request and the image load both run
                // inside the same 2-second window.
                getAdv();
            }
            
            @Override
            public void onFailure (List<String> permissions , List<String> notallow) {
                // When permission is denied, the user is told and MainActivity opens without the
                // ad step.
                MCUtils.TS("限制后无法使用下载游戏");
                Intent intent = new Intent(WelcomeActivity.this , MainActivity.class);
                intent.putExtra("pid",pid);
                startActivity(intent);
                WelcomeActivity.this.finish();
            }
        });
    }
    
    /**
     * 获得广告信息，和开机图
     **/
    private void getAdv () {
        OkGo.<McResponse<AppBean>>post(HttpCom.APP_INIT).tag(this).execute(new JsonCallback<McResponse<AppBean>>() {
            @Override
            public void onSuccess (Response<McResponse<AppBean>> response) {
                data = response.body().data;
                // Any non-zero DEAL_OPEN sets the global MCUtils flag; zero leaves the flag
                // unchanged rather than clearing it.
                if (data.getDEAL_OPEN() != 0) {
                    MCUtils.SMALL_ACCOUNT_IS_OPEN = true;
                }
                // Hands the cover image to SplashDownLoadService under the download_splash name;
                // this launch keeps the splash already on screen.
                SplashDownLoadService.startDownLoadSplashImage(WelcomeActivity.this , "download_splash" , data.getAPP_SET_COVER());
                Glide.with(MCUtils.con).load(data.getAPP_START_ADV().getImage()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed (GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        MCLog.e(TAG , "加载广告图片失败：" + e.getMessage());
                        // Returning false lets Glide continue its normal failure handling; advOk
                        // stays false, so message 1 goes straight to MainActivity.
                        return false;
                    }
                    
                    @Override
                    public boolean onResourceReady (Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only an ad image that actually loaded sets advOk.
                        advOk = true;
                        return false;
                    }
                }).into(imgAd);
            }
            
            @Override
            public void onError (Response<McResponse<AppBean>> response) {
                // The error is only logged; with advOk still false, message 1 moves on to
                // MainActivity.
                if (response.getException() != null) {
                    MCLog.e("获取广告失败" , MCUtils.getErrorString(response));
                }
            }
        });
    }
    
    /**
     * 序列化获取本地开机图
     **/
    private Splash getLocalSplash () {
        try {
            MCLog.e("存储路径" , FileTools.getInstance().getIconDir().getAbsolutePath());
            // Reads splash.srr from the icon directory; an IOException yields null, and
            // showAndDownSplash then uses the bundled image.
            return (Splash) SerializableUtils.readObject(SerializableUtils.getSerializableFile(FileTools.getInstance().getIconDir().getAbsolutePath() , "splash.srr"));
        } catch (IOException e) {
            MCLog.e(TAG , "WelcomeActivity 获取本地序列化闪屏失败" + e.getMessage());
        }
        return null;
    }
    
    /**
     * 隐藏开机图，显示广告并开始倒计时，点击广告进入应用
     **/
    private void ShowAD () {
        // Hiding the splash reveals imgAd, which already holds the loaded ad, and the countdown
        // starts at once.
        imgSplash.setVisibility(View.GONE);
        handler.sendEmptyMessage(0);
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Stops the countdown before leaving, so message 0 cannot start a second
                // MainActivity.
                handler.removeMessages(0);
                // data is non-null here, because ShowAD only runs after advOk was set, and that
                // happens after data is assigned.
                AppBean.APPSTARTADVBean app_start_adv = data.getAPP_START_ADV();
                Intent intent = new Intent();
                intent.putExtra("StartAdv" , app_start_adv);
                intent.putExtra("pid", pid);
                startActivity(intent.setClass(WelcomeActivity.this , MainActivity.class));
                WelcomeActivity.this.finish();
            }
        });
    }
    
    /**
     * 跳过按钮，直接进入应用
     **/
    public void onViewClicked () {
        // Skip path, called from the btn_jeep click wired in the binding: it drops pending
        // countdown messages, then opens MainActivity.
        handler.removeMessages(0);
        Intent intent = new Intent(WelcomeActivity.this , MainActivity.class);
        intent.putExtra("pid",pid);
        startActivity(intent);
        this.finish();
    }
    
}
