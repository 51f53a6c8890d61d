/*
 * Shows a non-cancelable dialog with a guest account and password, then saves a PNG of the
 * dialog's own view and closes the host activity. The Builder puts the account and password into a
 * Bundle, creates the fragment and adds it through a FragmentManager transaction. onCreateView
 * fills the two text views and dims the host window. On API 23 and above it asks for external
 * storage permission; after a grant, or directly on older versions, it posts message 1 to the
 * handler with a delay, and the handler calls saveImg. saveImg writes the picture, asks for a
 * media scan only if it was written, then dismisses the dialog and finishes the activity.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.permissions.PermissionUtils;
import com.selvanix.h5shouyougame.tools.permissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class YKLoginSuccessDialog extends DialogFragment {

    /**
     * Set by the constructor and set again in onCreate from getActivity(), so it is also filled
     * when the fragment is rebuilt through the empty constructor.
     */
    private FragmentActivity activity;

    /**
     * Fragments need a public no-argument constructor to be re-created; activity then comes only
     * from onCreate.
     */
    public YKLoginSuccessDialog() {
    }

    /**
     * 游客登录成功的弹窗
     */
    public YKLoginSuccessDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 游客账号账号键
     */
    protected static final String KEY_ACCOUNT = "ykAccount";

    /**
     * 游客账号密码键
     */
    protected static final String KEY_PASSWORD = "ykPassword";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which uses activity for the window and the permission request.
        activity = (FragmentActivity) getActivity();

        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    /**
     * Also used as the fragment tag in Builder.show.
     */
    private static String TAG = "YKLoginSuccessDialog";

    /**
     * 构建对象
     */
    public static class Builder {
        /**
         * Holds the dialog made by the last show so that closeDialog can remove it; stays null if
         * show returned early.
         */
        private YKLoginSuccessDialog dialog;
        private Bundle mBundle = new Bundle();

        /**
         * 设置账号
         */
        public Builder setAccount(CharSequence account) {
            mBundle.putCharSequence(KEY_ACCOUNT, account);
            return this;
        }

        /**
         * 设置密码
         */
        public Builder setPassword(CharSequence password) {
            mBundle.putCharSequence(KEY_PASSWORD, password);
            return this;
        }

        /**
         * 创建对象
         */
        private YKLoginSuccessDialog create(FragmentActivity activity) {
            dialog = new YKLoginSuccessDialog(activity);
            dialog.setArguments(mBundle);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * 显示对话框
         */
        public YKLoginSuccessDialog show(FragmentActivity activity, @Nullable FragmentManager fragmentManager) {
            // Returns null and creates nothing when there is no manager.
            if (fragmentManager == null) {
                Log.e(TAG, "show error : fragment manager is null.");
                return null;
            }
            YKLoginSuccessDialog dialog = create(activity);

            Log.d(TAG, "show YouKeLoginSuccessHintDialog.");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, TAG);
            transaction.show(dialog);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of the add possibly being lost on restore.
            transaction.commitAllowingStateLoss();
            return dialog;
        }

        /**
         * Does nothing and returns null unless show has created a dialog on this Builder.
         */
        public YKLoginSuccessDialog closeDialog(@Nullable FragmentManager fragmentManager) {
            if (dialog != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(dialog);
                transaction.commitAllowingStateLoss();
            }
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_yk_login, container, false);
        tvYkAccount = layout.findViewById(R.id.tv_yk_account);
        tvYkPassword = layout.findViewById(R.id.tv_yk_password);

        // Sets the host activity's window to half opacity while the dialog is shown.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        Bundle arguments = getArguments();
        // Without arguments the early return also skips the permission request, so no picture is
        // saved and the activity is not finished.
        if (arguments == null) {
            return layout;
        }

        CharSequence account = arguments.getCharSequence(KEY_ACCOUNT);
        // The layout's own text stays when a value is empty.
        if (!TextUtils.isEmpty(account.toString())) {
            tvYkAccount.setText(account);
        }

        CharSequence password = arguments.getCharSequence(KEY_PASSWORD);
        if (!TextUtils.isEmpty(password.toString())) {
            tvYkPassword.setText(password);
        }
        // Storage permission is requested at runtime only from Android 6.0 (API 23).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestExternalStorage(new RxPermissions(activity), new PermissionUtils.RequestPermission() {
                @Override
                public void onSuccess() {
                    MCUtils.TS("截屏保存中...");
                    // The 800 ms delay runs saveImg later on the main thread, after the view has
                    // had time to be laid out and drawn.
                    handler.sendEmptyMessageDelayed(1, 800);

                }

                @Override
                public void onFailure(List<String> failPermissions, List<String> forbidPermissions) {

                    MCUtils.TS("权限被拒绝，无法截屏保存");
                    // On denial the host activity is finished and nothing is saved.
                    activity.finish();
                }
            });
        } else {
            MCUtils.TS("截屏保存中...");
            handler.sendEmptyMessageDelayed(1, 800);
        }

        return layout;
    }

    /**
     * Message 1 is the only one handled; onDestroyView removes it if it is still pending.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                saveImg();
            }
        }
    };
    TextView tvYkAccount;
    TextView tvYkPassword;

    /**
     * 保存图片
     */
    private void saveImg() {
        // 获取对话框的root部分
        View view = getView();
        // Builds the view's drawing cache without auto-scaling; getDrawingCache then returns it as
        // a bitmap.
        view.buildDrawingCache(false);
        Bitmap bm = view.getDrawingCache();

        // 获取公共存储系统路径
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();

        //在这个路径下创建一个文件夹“XGGameBox”
        dir = new File(dir, "XGGameBox");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 基于时间毫秒数生成此时文件的名称
        String picname = System.currentTimeMillis() + ".png";
        File file = new File(dir, picname);
        FileOutputStream fOut = null;
        // Stays false if the stream cannot be opened or compress fails; decides between the media
        // scan and the failure toast.
        boolean saved = false;
        try {
            fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            saved = bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the write succeeded.
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新，这样就可以在图库可以看到对应的文件了
        if (saved) {
            // The scan broadcast with the file URI makes the new picture show up in the gallery.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } else {
            MCUtils.TS("截屏保存失败");
        }
        // 结束对话框
        dismissAllowingStateLoss();
        activity.finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending capture so saveImg does not run after the view is gone, when getView
        // would return null.
        handler.removeMessages(1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
