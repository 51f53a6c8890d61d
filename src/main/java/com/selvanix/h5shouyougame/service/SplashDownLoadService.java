/*
 * Keeps a cached splash image in the icon directory in line with a URL handed in by an activity.
 * startDownLoadSplashImage stores the URL and starts the service with the tiao extra
 * "download_splash". onHandleIntent then runs loadSplashNetDate on the IntentService worker
 * thread. That method reads the serialized Splash record and downloads the image when the record
 * is missing, when its file is absent, or when its file name differs from the URL's. It writes an
 * updated record after a successful download; with an empty URL it deletes the record file
 * instead.
 */
package com.selvanix.h5shouyougame.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selvanix.h5shouyougame.bean.Splash;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.SerializableUtils;
import com.selvanix.h5shouyougame.tools.SplashDownLoadUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 下载闪屏的照片
 */
public class SplashDownLoadService extends IntentService {

    private static final String TAG = "SplashDownLoadService";
    /**
     * Record built from the current URL and icon directory; the download callback fills in
     * savePath before serializing it.
     */
    Splash mScreen;
    private static final String SPLASH_FILE_NAME = "splash.srr";
    private static Activity act;
    private static String start_icon;
    public static final int TYPE_ANDROID = 1; // 安卓平台

    public SplashDownLoadService() {
        super("SplashDownLoad");
    }

    /**
     * The URL is kept in a static field and also sent as an extra, which onHandleIntent reads back
     * into that field.
     */
    public static void startDownLoadSplashImage(Activity mActivity, String tiao, String url) {
        act = mActivity;
        start_icon = url;
        Intent intent = new Intent(mActivity, SplashDownLoadService.class);
        intent.putExtra("tiao", tiao);
        intent.putExtra("url", start_icon);
        mActivity.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String tiao = intent.getStringExtra("tiao");
            start_icon = intent.getStringExtra("url");
            // Any other value of the tiao extra is ignored.
            if (tiao.equals("download_splash")) {
                loadSplashNetDate();
            }
        }
    }

    private void loadSplashNetDate() {
        // 1.获取本地
        Splash splashLocal = getSplashLocal();

        File dir = FileTools.getInstance().getIconDir();
        String path = dir.getAbsolutePath();

        // Built before deciding whether to download, so the callback always has a record to save.
        mScreen = new Splash(start_icon, path);

        if (!start_icon.equals("")) {
            if (splashLocal == null) { //为空 --> 直接下载
                Log.e("SplashDemo","splashLocal 为空导致下载");
                startDownLoadSplash(path, start_icon);
            } else if (isNeedDownLoad(splashLocal.savePath, start_icon)) { //true --> 下载
                Log.e("SplashDemo","isNeedDownLoad 导致下载");
                startDownLoadSplash(path, start_icon);
            }

        } else { // 本地存在文件 url为空 --》 删除文件
            // Only the serialized record is deleted; a previously downloaded image file is left in
            // place.
            if (splashLocal != null) {
                try {
                    File splashFile = SerializableUtils.getSerializableFile(path, SPLASH_FILE_NAME);
                    if (splashFile.exists()) {
                        splashFile.delete();
                        Log.e("SplashDemo","mScreen为空删除本地文件");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 从硬盘获取原来存储的闪屏数据
     *
     * @return 闪屏数据
     */
    private Splash getSplashLocal() {
        Splash splash = null;
        try {
            File cacheFile = SerializableUtils.getSerializableFile(FileTools.getInstance().getIconDir().getAbsolutePath(), SPLASH_FILE_NAME);
            // If reading throws IOException the method returns null, which the caller handles the
            // same way as a missing record and downloads.
            splash = (Splash) SerializableUtils.readObject(cacheFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return splash;
    }

    /**
     * 本地为空/本地文件不存在/图片名的hashCode和网络url不一致，则需要下载
     *
     * @param localUrl 本地url
     * @param netUrl   网络urls
     * @return true 需要下载
     */
    private boolean isNeedDownLoad(String localUrl, String netUrl) {

        if (TextUtils.isEmpty(localUrl)) {
            Log.d("SplashDemo", "本地url " + TextUtils.isEmpty(localUrl));
            Log.d("SplashDemo", "本地url " + TextUtils.isEmpty(netUrl));
            return true;
        }

        // 本地url是否还存在
        File file = new File(localUrl);
        if (!file.exists()) {
            Log.d("SplashDemo", "本地file " + file.exists());
            return true;
        }

        String pathMd5 = getImageName(localUrl).hashCode() + "";
        String urlMd5 = getImageName(netUrl).hashCode() + "";

        if (!pathMd5.equals(urlMd5)) {
            Log.d("SplashDemo", "path hashcode " + getImageName(localUrl) + " " + getImageName(localUrl).hashCode());
            Log.d("SplashDemo", "url hashcode " + getImageName(netUrl) + " " + getImageName(netUrl).hashCode());
            return true;
        }
        return false;
    }

    /**
     * 获取图片名称
     *
     * @param imgUrl 图片路径或url
     * @return 不含扩展名的图片名称，为空时返回空串
     */
    private String getImageName(String imgUrl) {

        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }

        // Takes the last '/' segment and cuts it at its first dot, e.g. a/b/c.tar.png gives c; a
        // name with no dot is returned whole.
        String[] split = imgUrl.split("/");
        int length = split.length;
        String imageNamePng = split[length - 1];
        String imageName = imageNamePng.split("\\.")[0];
        return imageName;
    }

    /**
     * 开始下载闪屏
     *
     * @param path img 保存的路径
     * @param url  img 下载的url
     */
    private void startDownLoadSplash(final String path, String url) {
        SplashDownLoadUtils.downLoad(path, new SplashDownLoadUtils.DownLoadInterFace() {
            @Override
            public void afterDownLoad(ArrayList<String> downloadSplashSavePaths) {
                // Success means exactly one saved path; any other count keeps the old record on
                // disk.
                if (downloadSplashSavePaths.size() == 1) {
                    Log.d("SplashDemo", "闪屏页面下载完成" + downloadSplashSavePaths);
                    if (mScreen != null) {
                        mScreen.savePath = downloadSplashSavePaths.get(0);
                    }
                    // Same directory and file name that getSplashLocal reads, so the next run
                    // compares against this new savePath.
                    SerializableUtils.writeObject(mScreen, FileTools.getInstance().getIconDir().getAbsolutePath() + "/splash.srr");

                } else {
                    Log.d("SplashDemo", "闪屏页面下载失败" + downloadSplashSavePaths);
                }
            }
        }, url);
    }
}
