/*
 * Downloads each splash image URL synchronously on the calling thread into one directory. It then
 * reports, through a single callback, the absolute paths of the files that succeeded. A failing
 * URL is logged and skipped, so the callback runs exactly once, possibly with an empty list.
 */
package com.selvanix.h5shouyougame.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 下载闪屏图片（在调用者的线程里）
 */
public class SplashDownLoadUtils {

    public interface DownLoadInterFace {
        /** 下载成功的图片的保存路径 */
        void afterDownLoad(ArrayList<String> downloadSplashSavePaths);
    }

    /**
     * 下载图片到 savePath 目录，文件名取 url 最后一段
     */
    public static void downLoad(String savePath, DownLoadInterFace downLoadInterFace, String... urls) {
        ArrayList<String> paths = new ArrayList<>();
        for (String url : urls) {
            // The file name is everything after the last slash: a URL ending in "/img/a.png" saves
            // as "a.png" in savePath, and any query string stays part of the name.
            File file = new File(savePath, url.substring(url.lastIndexOf('/') + 1));
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 becomes an exception, so it takes the same
                // log-and-skip path as network errors.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                MCLog.e("SplashDownLoadUtils", "闪屏图片下载失败：" + url + " " + e);
            }
        }
        downLoadInterFace.afterDownLoad(paths);
    }
}
