/*
 * Downloads an app-update APK with Aria while showing progress, then hands the file to the system
 * installer. onCreate binds the views, registers the dialog with Aria, deletes any earlier file
 * with the same name, and starts the download from the CheckUpAppBean URL. Aria callbacks then
 * reach the package-private methods here through DownloadAppDialog$$DownloadListenerProxy. running
 * updates the percentage and sizes. Cancel, fail and complete unregister from Aria; fail and
 * complete also close the dialog, and complete then launches the install intent.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.CheckUpAppBean;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.io.File;

public class DownloadAppDialog extends Dialog {
    RoundCornerProgressBar gameProgressbar;
    ImageView imgTitle;
    TextView tvAllSize;
    TextView tvPercentage;
    TextView tvProgressSize;
    TextView tvVersionName;
    private CheckUpAppBean bean;
    private Context         context;
    private File            downloadDir;

    private String fileName;
    private View   inflate;

    /**
     * While the task waits, shows the total size using Aria's own formatted size string.
     */
    void onWait(DownloadTask downloadTask) {
        tvAllSize.setText("/" + downloadTask.getConvertFileSize());
    }

    protected void onPre(DownloadTask downloadTask) {
    }

    void taskResume(DownloadTask downloadTask) {
    }

    void taskStart(DownloadTask downloadTask) {
    }

    void taskStop(DownloadTask downloadTask) {
    }

    /**
     * Unregisters from Aria but leaves the dialog shown.
     */
    void taskCancel(DownloadTask downloadTask) {
        cancelDown();
    }

    void taskFail(DownloadTask downloadTask) {
        cancelDown();
        dismissDialog();
        ToastUtils.showShortToast(context, "网络异常，下载失败，请稍候重试");
    }

    /**
     * Unregisters and dismisses before starting the installer, which reads the downloadDir and
     * fileName set in onCreate.
     */
    void taskComplete(DownloadTask downloadTask) {
        cancelDown();
        dismissDialog();
        updateAPK();
    }

    /**
     * Example: with 5 MB of a 20 MB file done, the label shows 25%, the bar is set to 25, and both
     * byte counts go through MCUtils.getFileSize.
     */
    protected void running(DownloadTask downloadTask) {
        tvPercentage.setText(downloadTask.getPercent() + "%");
        gameProgressbar.setProgress(downloadTask.getPercent());
        tvProgressSize.setText(MCUtils.getFileSize(downloadTask.getCurrentProgress()));
        tvAllSize.setText("/" + MCUtils.getFileSize(downloadTask.getFileSize()));
    }

    public DownloadAppDialog(Context context, int themeResId, CheckUpAppBean checkUpAppBean) {
        super(context, themeResId);
        this.bean = checkUpAppBean;
        this.context = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_download, null);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        ButterKnife.bind(this);

        tvVersionName.setText("V" + bean.getAPP_VERSION_NAME());
        gameProgressbar.setProgress(0);
        // Registering lets Aria deliver this dialog's callbacks; cancelDown undoes it when the
        // task is cancelled, fails or completes.
        Aria.download(this).register();
        downloadDir = FileTools.getInstance().getUpDataAppDir().getAbsoluteFile();
        // The name depends only on the version name. For example, version 1.2.0 gives
        // UpDataApp1.2.0, so a rerun for the same version finds and deletes the earlier file
        // first.
        fileName = "UpDataApp" + bean.getAPP_VERSION_NAME();
        File oldFile = new File(downloadDir, fileName);
        if (oldFile.exists()) {
            // A failed delete is only logged, and the download still starts with the same path.
            if (oldFile.delete()) {
                Log.i("删除apk成功", oldFile.getName());
            } else {
                Log.e("删除apk失败", oldFile.getName());
            }
        }
        File apkFile = new File(downloadDir, fileName);
        Aria.download(this)
                .load(bean.getAPP_DOWNLOAD())
                .addHeader("Accept-Encoding", "gzip, deflate")
                .setFilePath(apkFile.getAbsolutePath())
                .start();
    }

    private void cancelDown() {
        Aria.download(this).unRegister();
    }

    /**
     * Guards dismiss, so a callback arriving after the dialog has already closed does nothing.
     */
    private void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void updateAPK() {
        File file = new File(downloadDir, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the stored context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = context.getPackageName();
        // From Android N on, a file Uri cannot be handed to another app. The APK is instead shared
        // through a FileProvider content Uri with authority "<package>.fileProvider" and read
        // permission granted, and that authority must match a provider declared in the manifest.
        // Older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(context, packageName + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
