/*
 * Shows and edits the logged-in user's profile: avatar, nickname, account, phone binding, identity
 * verification, address and password rows, plus two web page links and a logout button.
 * ButterKnife injects the views in onCreate. Every profile refresh goes through getData, which
 * runs on each onResume and after the nickname dialog closes, and which fills both the views and
 * the shared data field. Tapping the avatar row opens a photo popup. The chosen image passes
 * through LQRPhotoSelectUtils, is rounded and saved locally, then posted by Upload. The camera
 * path asks for permission through RxPermissions, and the gallery path through the framework
 * request with code 1, whose answer arrives in onRequestPermissionsResult.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.UpIconBean;
import com.selvanix.h5shouyougame.bean.UserDetBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.LQRPhotoSelectUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.PromoteTools;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.tools.permissions.PermissionUtils;
import com.selvanix.h5shouyougame.tools.permissions.RxPermissions;
import com.selvanix.h5shouyougame.ui.dialog.EditNikeNameDialog;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.PopupWindow_Paizhao;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class UserInfoActivity extends BaseActivity {


    /**
     * These view fields are package-private so UserInfoActivity_ViewBinding can assign them during
     * ButterKnife.bind and null them again in its unbind.
     */
    NiceImageView imgIcon;
    TextView tvAccount;
    TextView tvNickname;
    LinearLayout btnNickname;
    TextView tvBindStatus;
    LinearLayout btnBindphone;
    LinearLayout btnChagePass;
    TextView tvAuthenticate;
    LinearLayout btnAuthenticate;
    TextView btnLogout;
    TtitleView layoutTitle;
    LinearLayout btnIcon;
    TextView tvAddress;
    LinearLayout btnAddress;
    LinearLayout layoutUser;
    TextView tvPoint;
    LinearLayout layoutNoBind;
    View viewPass;
    RelativeLayout layoutPass;
    TextView tvCopyright;
    TextView btnXieyi;
    TextView btnYinsi;
    private PopupWindow_Paizhao menuWindow;  //选择照片的弹窗
    /**
     * Glide placeholder and error image, built on the first successful getData and reused by
     * Upload when it loads the new avatar.
     */
    private RequestOptions options;

    /**
     * A new instance is created on each ChooseAvatar call; itemsOnClick, onActivityResult and
     * onRequestPermissionsResult all use whichever instance was created last.
     */
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;//选择照片的工具

    /**
     * Last profile returned by getData; it stays null until the first successful response, which
     * is why the phone and verification clicks return early on null.
     */
    private UserDetBean data;



    private static final String TAG = "UserInfoActivity";

    /**
     * 获取照片的弹窗返回的处理事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup closes on either choice before any permission prompt, camera or gallery
            // appears.
            menuWindow.dismiss();  //取消掉弹窗
            //检测存储权限
            int permission = ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (R.id.mch_paizhao==v.getId()) {      //拍照选择了（打开相机）
                // Below API 23 permissions are granted at install time, so the camera is launched
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(UserInfoActivity.this);//6.0的动态权限获取
                    PermissionUtils.requestLaunchCamera(rxPermissions, new PermissionUtils.RequestPermission() {
                        @Override
                        public void onSuccess() {  //允许
                            mLqrPhotoSelectUtils.takePhoto();
                        }

                        @Override
                        public void onFailure(List<String> deniedPermission,List<String> neverAllow) {  //拒绝，显示拒绝后的提示内容
                            MCUtils.TS("限制后无法使用拍照功能");
                        }
                    });
                } else {
                    mLqrPhotoSelectUtils.takePhoto();
                }
            } else if (R.id.mch_xiangce==v.getId()) {    //现有照片中获取
                // Without read access the request goes out with code 1. The gallery then opens
                // later from onRequestPermissionsResult only if the first entry is granted; a
                // denial does nothing more.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    mLqrPhotoSelectUtils.selectPhoto();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        BarUtils.setStatusBarLightMode(this);
        // Must run after setContentView so the binder can find the layout's views; every view
        // field used below is null before this call.
        ButterKnife.bind(this);
        layoutTitle.setTitle("个人资料");
        imgIcon.isCircle(true);
        tvCopyright.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(MCUtils.APP_COPYRIGHT)) {
            tvCopyright.setText(MCUtils.APP_COPYRIGHT);
        }
        if (PromoteTools.getInstance().getPromoteId().equals("0")) {
            tvCopyright.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single click handler for the nine rows wired up by the ViewBinding; it dispatches on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_icon:
                ChooseAvatar();
                break;
            case R.id.btn_nickname:
                EditNikeNameDialog dialog = new EditNikeNameDialog(this, R.style.MyDialogStyle);
                dialog.show();
                // Refetches the profile once the dialog closes, so a changed nickname appears
                // without leaving this screen.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getData();
                    }
                });
                break;
            case R.id.btn_bindphone:    //绑定手机号
                // data is filled asynchronously by getData, so until the first response this click
                // does nothing.
                if (data == null) break;
                // A null or empty phone opens the binding screen; otherwise the unbinding screen
                // receives the current number as the "phone" extra.
                if (data.getPhone()==null||data.getPhone().equals("")){
                    Intent intent5 = new Intent(UserInfoActivity.this, PhoneBindingActivity.class);
                    startActivity(intent5);
                }else {
                    Intent intent5 = new Intent(UserInfoActivity.this, PhoneUnBindingActivity.class);
                    intent5.putExtra("phone",data.getPhone());
                    startActivity(intent5);
                }

                break;
            case R.id.btn_chagePass:
                Intent intent = new Intent(UserInfoActivity.this, ChangePassActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_authenticate:
                if (data == null) break;
                Intent intent2 = new Intent(UserInfoActivity.this, CertificationActivity.class);
                // Passes age status, real name and id card from the last fetched profile.
                intent2.putExtra("age", data.getAge_status());
                intent2.putExtra("name", data.getReal_name());
                intent2.putExtra("card", data.getIdcard());
                startActivity(intent2);
                break;
            case R.id.btn_address:
                startActivity(new Intent(UserInfoActivity.this, AddressListActivity.class));
                break;
            case R.id.btn_logout:
                // Clears the locally stored login user and closes this screen; no server call is
                // made here.
                SQLiteDbHelper.deleteLoginUser();
                finish();
                break;
            case R.id.btn_xieyi:
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("url", HttpCom.Registration_Agreement);
                startActivity(intent3);
                break;
            case R.id.btn_yinsi:
                Intent intent4 = new Intent(this, WebViewActivity.class);
                intent4.putExtra("url", HttpCom.Registration_Yinsi);
                startActivity(intent4);
                break;
        }
    }

    /**
     * 选取头像
     */
    private void ChooseAvatar() {
        // The listener runs only after the camera or gallery result comes back through
        // onActivityResult. It draws the picked image rounded into imgIcon, saves that bitmap and
        // uploads the saved path.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                MCLog.e(TAG, "fun#ChooseAvatar 图片路径Uri：" + outputUri.toString());
                MCLog.e(TAG, "fun#ChooseAvatar图片文件路径：" + outputFile.getAbsolutePath());
                //将选取的图片转化为圆形的形式
                Bitmap bm = mLqrPhotoSelectUtils.toRoundBitmap(outputFile, imgIcon, UserInfoActivity.this,false);
                //保存图片到本地
                String path = mLqrPhotoSelectUtils.Savetolocal(bm);
                //进行上传操作
                Upload(path);
            }
        }, true);

        /*创建 PopupWindow 弹窗*/
        menuWindow = new PopupWindow_Paizhao(UserInfoActivity.this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(layoutUser, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置布局显示的位置
    }


    /**
     * 上传头像
     */
    private void Upload(String path) {
        // A path that does not point to an existing file is skipped silently, with no request and
        // no message.
        File file  = new File(path);
        if (file.exists()){
            // Multipart POST carrying the image in the "file" field, tagged with this activity.
            PostRequest postRequest = OkGo.<McResponse<UpIconBean>>post(HttpCom.USER_uploadHeadIcon)
                    .tag(this)
                    .headers("Content-Type","multipart/form-data");
            postRequest.params("file",file);
            postRequest.execute(new JsonCallback<McResponse<UpIconBean>>() {
                @Override
                public void onSuccess(Response<McResponse<UpIconBean>> response) {
                    UpIconBean data = response.body().data;
                    // Loads the URL returned by the server rather than the local file, so imgIcon
                    // shows what was stored.
                    Glide.with(MCUtils.con).load(data.getHead_icon()).apply(options).into(imgIcon);
                    MCUtils.TS("上传成功");
                }

                @Override
                public void onError(Response<McResponse<UpIconBean>> response) {
                    // Only failures that carry an exception are logged and shown to the user.
                    if (response.getException()!=null){
                        MCLog.e("头像上传失败",MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so changes made in the phone, password, verification or
        // address screens appear when the user comes back.
        getData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the gallery request from itemsOnClick: request code 1, and index 0 is
        // READ_EXTERNAL_STORAGE in that request's array; write access is not checked.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLqrPhotoSelectUtils.selectPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to the photo helper, which then calls its onFinish
        // listener; before the first ChooseAvatar there is no helper.
        if (mLqrPhotoSelectUtils != null) {
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    private void getData() {
        PostRequest postRequest = OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this);
        postRequest.execute(new JsonCallback<McResponse<UserDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserDetBean>> response) {
                data = response.body().data;
                // Built once and kept for later loads, including the one in Upload.
                if (options == null) {
                    options = new RequestOptions()
                            .placeholder(R.mipmap.my_personal_centre_head)
                            .error(R.mipmap.my_personal_centre_head);
                }
                Glide.with(MCUtils.con).load(data.getHead_icon()).apply(options).into(imgIcon);
                tvNickname.setText(data.getNickname());
                tvAccount.setText(data.getAccount());
                // A non-empty phone is shown in tvBindStatus and hides the not-bound block;
                // otherwise the block shows the bind_phone_point text and tvBindStatus is hidden.
                if (data.getPhone() != null && !data.getPhone().equals("")) {
                    tvBindStatus.setText(data.getPhone());
                    tvBindStatus.setVisibility(View.VISIBLE);
                    layoutNoBind.setVisibility(View.GONE);
                } else {
                    tvPoint.setText(data.getBind_phone_point());
                    layoutNoBind.setVisibility(View.VISIBLE);
                    tvBindStatus.setVisibility(View.GONE);
                }
                // Any age status other than "0" is labelled as verified.
                if (data.getAge_status().equals("0")) {
                    tvAuthenticate.setText("未认证");
                } else {
                    tvAuthenticate.setText("已认证");
                }

                // The password divider and row are only ever made visible here, for register_way
                // values other than "3" and "4". Nothing hides them again, so their hidden state
                // comes from the layout.
                if (!data.getRegister_way().equals("3") && !data.getRegister_way().equals("4")) {
                    viewPass.setVisibility(View.VISIBLE);
                    layoutPass.setVisibility(View.VISIBLE);
                }

                // The address counts as set only when both the address object and its consignee
                // are non-null.
                if(data.getShop_address() != null && data.getShop_address().getConsignee() != null){
                    tvAddress.setText("已设置");
                }else {
                    tvAddress.setText("未设置");
                }

            }

            @Override
            public void onError(Response<McResponse<UserDetBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                    // An IOException keeps the stored login, while any other failure that carries
                    // an exception deletes the local login user.
                    if (!(response.getException() instanceof IOException)) SQLiteDbHelper.deleteLoginUser();
                }
            }
        });
    }
}
