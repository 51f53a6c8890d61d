/*
 * Takes a camera photo or a gallery pick through startActivityForResult, optionally runs a square
 * system crop, and reports the final file and URI to the listener. The host activity must forward
 * its onActivityResult arguments to attachToActivityForResult, which moves to the next step by
 * request code. mInputFile/mInputUri and mOutputFile/mOutputUri carry the image between steps and
 * are overwritten by each new selection, so one instance handles one selection at a time. Every
 * file it creates sits in the cache directory's photo folder and is exposed through the
 * FileProvider authority made of the package name plus .fileProvider.
 */
package com.selvanix.h5shouyougame.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 从相册选择图片（可裁剪），结果在 attachToActivityForResult 中交给 PhotoSelectListener
 */
public class LQRPhotoSelectUtils {
    private static final String TAG = "LQRPhotoSelectUtils";
    /**
     * The host must pass these request codes through unchanged; attachToActivityForResult ignores
     * any other code.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_ZOOM_PHOTO = 10003;

    private final Activity mActivity;
    private final PhotoSelectListener mListener;
    private final boolean mShouldCrop;
    /**
     * Set by takePhoto or by copying a gallery pick, and read by cropOrFinish.
     */
    private File mInputFile;
    private Uri mInputUri;
    /**
     * Set only when cropping; a REQ_ZOOM_PHOTO result reports these.
     */
    private File mOutputFile;
    private Uri mOutputUri;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
        mShouldCrop = shouldCrop;
    }

    /**
     * 拍照：相机把照片写进 mInputFile
     */
    public void takePhoto() {
        mInputFile = newFile("photo");
        mInputUri = uriOf(mInputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this URI instead of returning a thumbnail, and the
        // write grant lets it write to the FileProvider URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mInputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * 从相册选择
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the flow silently, without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                // The camera has already written mInputFile, so data is not read here.
                cropOrFinish();
                break;
            case REQ_SELECT_PHOTO:
                if (data == null || data.getData() == null) {
                    return;
                }
                //相册给的是 content uri，先复制成自己的文件
                mInputFile = newFile("pick");
                // A read failure, or a null stream from the resolver that surfaces as
                // NullPointerException, ends the flow without calling the listener.
                try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(mInputFile)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException | NullPointerException e) {
                    MCLog.e(TAG, "读取图片失败：" + e);
                    return;
                }
                mInputUri = uriOf(mInputFile);
                cropOrFinish();
                break;
            case REQ_ZOOM_PHOTO:
                // The cropper wrote to mOutputFile, so data is not read here.
                mListener.onFinish(mOutputFile, mOutputUri);
                break;
        }
    }

    /**
     * 需要裁剪时交给系统裁剪（1:1），结果写进 mOutputFile
     */
    private void cropOrFinish() {
        if (!mShouldCrop) {
            // Without cropping, the input itself is the result.
            mListener.onFinish(mInputFile, mInputUri);
            return;
        }
        mOutputFile = newFile("crop");
        mOutputUri = uriOf(mOutputFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mInputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Asks for a 1:1 crop at 300 by 300. With return-data false, the result is expected in the
        // file at EXTRA_OUTPUT, which is what the REQ_ZOOM_PHOTO case reports.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        // The read grant lets the cropper open the input URI, and the write grant lets it fill the
        // output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }

    private File newFile(String name) {
        File dir = new File(mActivity.getCacheDir(), "photo");
        // Creates the photo folder in the cache on demand; a folder that already exists is fine.
        dir.mkdirs();
        // A millisecond suffix keeps names distinct between calls, giving for example crop_ plus
        // the current milliseconds plus .jpg.
        return new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
    }

    private Uri uriOf(File file) {
        // The authority has to match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", file);
    }

    /**
     * 把图片做成圆形
     *
     * @param show 是否同时显示到 imageView 上
     */
    public Bitmap toRoundBitmap(File file, ImageView imageView, Context context, boolean show) {
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (src == null) {
            return null;
        }
        // Uses the shorter side. A 400 by 300 image gives a 300 square, drawn at offsets -50 and
        // 0, so 50 pixels are trimmed from each side.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps bitmap pixels only where the circle was drawn, which leaves the corners
        // transparent; the circle must be drawn first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        // imageView is read only when show is true, so it may be null otherwise.
        if (show) {
            imageView.setImageBitmap(round);
        }
        return round;
    }

    /**
     * 保存图片到本地，返回文件路径（失败为空串）
     */
    public String Savetolocal(Bitmap bm) {
        if (bm == null) {
            return "";
        }
        // The fixed name means each save replaces the previous icon.
        File file = new File(mActivity.getCacheDir(), "head_icon.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MCLog.e(TAG, "保存图片失败：" + e);
            return "";
        }
        return file.getAbsolutePath();
    }
}
