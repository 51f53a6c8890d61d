/*
 * Runs game APK downloads as a foreground service and mirrors each Aria task's lifecycle into the
 * game rows kept by SQLiteDbHelper. Each start intent appends an id and a URL to two parallel
 * lists and starts an Aria download to the download directory as <id>.apk. Aria callbacks arrive
 * through the listener proxy; each one finds the task's URL in urlList and updates the row for the
 * id at the same index. Stop, cancel, failure and completion each end with isStop, which stops the
 * service once no stored game has status 4. The foreground notification posted in onCreate is
 * cancelled in onDestroy.
 */
package com.selvanix.h5shouyougame.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.DBGame;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;

import java.util.ArrayList;

/**
 * 下载游戏 service
 */
public class DownLoadService extends Service {

    /**
     * Parallel to urlList: index i of both lists describes one started download. Entries are only
     * appended, never removed, for the life of the service.
     */
    ArrayList<String> idList = new ArrayList<>();
    ArrayList<String> urlList = new ArrayList<>();

    private static final String TAG = "DownLoadService";

    private NotificationManager notificationManager;
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service with Aria so task events reach the callback methods below;
        // onDestroy undoes this with unRegister.
        Aria.download(this).register();
        // 设置通知
        SettingNotice();
    }

    // 设置通知
    private void SettingNotice() {
        // Tapping the notification opens MyGameActivity with extra pos set to 1.
        Intent i = new Intent(this, MyGameActivity.class);
        i.putExtra("pos", 1);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, 0);
        notification = new NotificationCompat.Builder(this, "foreground")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在下载游戏中...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .setContentIntent(contentIntent)
                .build();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 兼容 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification must name an existing channel, so channel
            // "foreground", the id the builder used, is created before startForeground posts it.
            NotificationChannel notificationChannel = new NotificationChannel("foreground", "foregroundName", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Notification id 1 is the one onDestroy cancels.
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the platform restarts a sticky service after killing it; with
        // nothing to download, the service stops itself for that start id.
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        String url = intent.getStringExtra("url");
        String id = intent.getStringExtra("id");
        // Both lists grow together so the callbacks can map a task's URL, which is its Aria key,
        // back to the game id.
        idList.add(id);
        urlList.add(url);
        // The id picks the file name, e.g. id 42 saves to <downDir>/42.apk.
        Aria.download(this).load(url)
                .addHeader("Accept-Encoding", "gzip, deflate")
                .setFilePath(FileTools.getInstance().getDownDir() + "/" + id + ".apk")
                .start();
        return super.onStartCommand(intent, flags, startId);
    }

    void onWait(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>wait" + " ==> " + task.getDownloadEntity().getFileName());
        // Every index whose URL equals the task key is updated, so a URL started twice updates the
        // row of each paired id.
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 7;
                SQLiteDbHelper.addGame(entity);
            }
        }
    }

    protected void onPre(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onPre");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 8;
                SQLiteDbHelper.addGame(entity);
            }
        }
    }

    void taskStart(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onStart");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 4;
                SQLiteDbHelper.addGame(entity);
            }
        }
    }

    /**
     * Progress ticks only log; no database row is written while running.
     */
    protected void running(DownloadTask task) {
        MCLog.w(TAG, "下载状态===>running");
    }

    void taskResume(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskResume");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 4;
                SQLiteDbHelper.addGame(entity);
            }
        }
    }

    void taskStop(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskStop");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 1;
                SQLiteDbHelper.addGame(entity);
            }
        }
        // Called after the row update, so the freshly written status 1 is what isStop reads.
        isStop();
    }

    void taskCancel(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskCancel");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                // Cancel removes the game row and Aria's stored record for the URL instead of
                // writing a status.
                SQLiteDbHelper.deleteGame(idList.get(i));
                Aria.download(this).load(url).removeRecord();
            }
        }
        isStop();
    }

    void taskFail(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskFail");
        // The toast is shown only when the device has no connection; the status 5 write below
        // happens either way.
        if(!NetworkUtils.isConnected()){
           MCUtils.TS("网络异常请检查网络");
        }
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 5;
                SQLiteDbHelper.addGame(entity);
            }
        }
        isStop();
    }

    void taskComplete(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskComplete ==> ");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                String gamePath = FileTools.getInstance().getGamePath(idList.get(i));
                DBGame entity = SQLiteDbHelper.getGame(idList.get(i));
                entity.status = 2;
                // The package name is read from the downloaded APK and saved with status 2 before
                // the installer is launched.
                entity.packageName = MCUtils.getPackageName(gamePath);
                SQLiteDbHelper.addGame(entity);
                // 下载完毕 安装
                MCUtils.installAPK(gamePath);
            }
        }
        isStop();
    }

    /**
     * 下载都停止时把service 停止
     */
    private void isStop() {
        // Scans the list from getAllGame. Any row in status 4 keeps the service alive; e.g. one
        // game at 4 and another at 2 means no stop, while rows at 1 and 2 only lead to stopSelf.
        ArrayList<DBGame> allGame = SQLiteDbHelper.getAllGame();
        boolean isStop = false;
        for (int i = 0; i < allGame.size(); i++) {
            DBGame dbGame = allGame.get(i);
            // 下载中
            if (dbGame.status == 4) {
                isStop = true;
            }
        }
        if (!isStop) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from Aria so no callbacks reach a destroyed service.
        Aria.download(this).unRegister();
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
    }
}
