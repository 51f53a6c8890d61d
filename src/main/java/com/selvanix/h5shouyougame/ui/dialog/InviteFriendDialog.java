/*
 * Shows a bottom-anchored share dialog for an invite link read from the static MCUtils.shareBean.
 * onCreate binds the inflated layout, draws the register URL as a QR code into imgQRcode, and lets
 * a long press save that bitmap as a PNG and hand it to the media scanner. Clicks from the five
 * share and copy buttons reach onViewClicked through the binding, which branches on the view id.
 * qrCodeBitmap is the state shared between drawing and saving, so a save works only after a
 * successful encode.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.third.ThirdUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class InviteFriendDialog extends DialogFragment {
    private static final String TAG = "InviteFriendDialog";
    ImageView btnPengyouquan;
    ImageView btnWx;
    ImageView btnQq;
    ImageView btnKongjian;
    ImageView btnCopy;
    ImageView imgQRcode;
    LinearLayout layoutBg;
    private String url;
    private Activity fragmentActivity;
    private int qrWidth;
    private int qrHeight;
    private Bitmap qrCodeBitmap;
    private View inflate;
    // 保存路径的地址
    private String pathImage;

    public InviteFriendDialog() {
        // The path ends with a slash because startCapture appends the file name directly; this
        // constructor leaves inflate null, which onCreate handles.
        pathImage = Environment.getExternalStorageDirectory().getPath() + "/ScreenShot/";
    }

    /**
     * Inflates the layout up front from the given activity; fragmentActivity is stored but not
     * read anywhere else in this class.
     */
    public InviteFriendDialog(Activity fragmentActivity) {
        this();
        this.fragmentActivity = fragmentActivity;
        inflate = View.inflate(fragmentActivity, R.layout.dialog_invite, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogStyle);
        if (inflate == null) {
            inflate = View.inflate(getActivity(), R.layout.dialog_invite, null);
        }
        // Binding must happen here, not only in onCreateView, because createQRcodeImage below
        // writes into imgQRcode; onCreateView binds the same view again before returning it.
        ButterKnife.bind(this, inflate);
        // The QR code and the long-press save are set up only when a non-empty register URL
        // exists; otherwise imgQRcode keeps what the layout gives it.
        if (MCUtils.shareBean != null && MCUtils.shareBean.getRegister_url() != null && !MCUtils.shareBean.getRegister_url().equals("")) {
            createQRcodeImage(MCUtils.shareBean.getRegister_url());
            imgQRcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startCapture();
                    return false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // onResume runs after onStart, so this setLayout replaces the size onStart chose and
            // the final height is WRAP_CONTENT, while onStart's bottom gravity stays.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int flags = window.getAttributes().flags;
        // Only a window whose flags equal exactly 66816 gets the display's pixel height; any other
        // flag set gets MATCH_PARENT.
        if (flags != 66816) {
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            wlp.height = displayMetrics.heightPixels;
        }
        window.setAttributes(wlp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Called for btn_copy, btn_kongjian, btn_pengyouquan, btn_qq and btn_wx. Each share call
     * passes the same title, content, register URL and icon; btn_kongjian differs from btn_qq, and
     * btn_pengyouquan from btn_wx, only in the final boolean (false versus true). Without a
     * non-empty register URL, only the else branch runs.
     */
    public void onViewClicked(View rootview) {
        if (MCUtils.shareBean != null && MCUtils.shareBean.getRegister_url() != null && !MCUtils.shareBean.getRegister_url().equals("")) {
            switch (rootview.getId()) {
                case R.id.btn_copy:
                    MCUtils.copy(MCUtils.shareBean.getRegister_url());
                    MCUtils.TS("复制成功");
                    break;
                case R.id.btn_kongjian://空间
                    ThirdUtils.QQShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), false);
                    break;
                case R.id.btn_pengyouquan://朋友圈
                    ThirdUtils.WXShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), false);
                    break;
                case R.id.btn_qq://QQ
                    ThirdUtils.QQShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), true);
                    break;
                case R.id.btn_wx://微信
                    ThirdUtils.WXShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), true);
                    break;
            }
        } else {
            MCUtils.TS("分享信息为空");
        }
    }

    public void createQRcodeImage(String str) {
        // Both sides are 140 pt converted to pixels for the current screen, so the bitmap is
        // square; these fields are set even when the early return below is taken.
        qrWidth = AdaptScreenUtils.pt2Px(140);
        qrHeight = AdaptScreenUtils.pt2Px(140);
        try {
            if (str == null || "".equals(str) || str.length() < 1) {
                return;
            }
            // 生成二维矩阵,编码时指定大小
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Declaring UTF-8 lets non-ASCII characters in the URL encode correctly.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix martix = writer.encode(str, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[qrWidth * qrHeight];
            // The matrix is flattened row by row: with qrWidth 420, the module at x 5, y 2 lands
            // at index 2*420+5 = 845. Set modules become black and all others white.
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (martix.get(x, y)) {
                        pixels[y * qrWidth + x] = Color.BLACK;
                    } else {
                        pixels[y*qrWidth + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            //通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            // The plain QR bitmap and the decoded app_icon go to MCUtils.addLogo, and only its
            // result is stored for display and for startCapture.
            qrCodeBitmap = MCUtils.addLogo(bitmap, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon, null));
            imgQRcode.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            MCLog.e("生成二维码报错", e.toString());
        }
    }
    /**
     * 存储二维码图像并通知图库更新
     */
    private void startCapture() {
        // 首先保存图片
        File appDir = new File(pathImage);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        if (qrCodeBitmap!=null) {
            try {
                // 文件
                String fileName = "Screenshot.png";
                // The fixed name means each save overwrites the previous Screenshot.png.
                File file = new File(pathImage + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                // 把位图的压缩信息写入到一个指定的输出流中
                qrCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // The stream is flushed and closed before the broadcast so the scanner reads the
                // complete PNG.
                fos.flush();
                fos.close();

                // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index this one file so
                // it shows up in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                //通知图库更新
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                getActivity().sendBroadcast(intent);

                MCUtils.TS("成功保存至相册");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                MCLog.e(TAG, "fun#startCapture FileNotFoundException:" + e);
            } catch (IOException e) {
                e.printStackTrace();
                MCLog.e(TAG,"fun#startCapture IOException:" + e);
            }
        }else {
            MCLog.e(TAG, "fun#startCapture bitmap为null截图保存失败" );
        }
    }
}
