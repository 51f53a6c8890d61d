/*
 * Shows a non-cancelable image advert that either opens LoginActivity or fetches a share link and
 * opens its home URL in WebViewActivity. The constructor inflates the dialog_advertise layout.
 * onCreate sets that layout as content, binds views through ButterKnife and loads
 * MCUtils.APP_ADVERTISE into imgView with Glide. Taps on both bound views reach onViewClicked,
 * which branches on view id. getShareUrl posts to HttpCom.SHARE_URL and stores the result in the
 * shared static MCUtils.shareBean before navigating.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.ShareBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;

public class AdvertiseDialog extends Dialog {

    ImageView btnClose;
    ImageView imgView;
    private Context context;
    private View    inflate;

    public AdvertiseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflated in the constructor so the view tree already exists when onCreate runs; passing
        // a null parent leaves the view unattached until setContentView.
        inflate = LinearLayout.inflate(context, R.layout.dialog_advertise, null);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        // Must come after setContentView, because binding looks up imgView and btn_close in the
        // dialog's content and fails when a required view is missing.
        ButterKnife.bind(this);
        // The back key and outside touches no longer close the dialog, so it closes through
        // btnClose or after a successful share-link fetch.
        setCancelable(false);
        Glide.with(MCUtils.con).load(MCUtils.APP_ADVERTISE).into(imgView);
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        // The close button dismisses. An image tap with a stored user fetches the share link;
        // without a user it opens LoginActivity and leaves the dialog shown. Any other id does
        // nothing.
        if (id != R.id.btn_close) {
            if (id == R.id.imgView) {
                if (SQLiteDbHelper.getUser() != null) {
                    getShareUrl();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        } else {
            dismiss();
        }
    }

    private void getShareUrl() {
        PostRequest mPostRequest = OkGo.post(HttpCom.SHARE_URL).tag(this);
        mPostRequest.execute(new JsonCallback<McResponse<ShareBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ShareBean>> response) {
                ShareBean body = response.body().data;
                // The shared MCUtils.shareBean is overwritten even when data is null, so later
                // readers of it then see null.
                MCUtils.shareBean = body;
                if (null == body) {
                    MCUtils.TS("页面跳转失败：shareBean is null !");
                } else {
                    // Dismissed before WebViewActivity starts with the share bean's home URL in
                    // the "url" extra.
                    dismiss();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", MCUtils.shareBean.getHome_url());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(Response<McResponse<ShareBean>> response) {
                Throwable exception = response.getException();
                // Responses carrying an exception are passed to MCLog.e with
                // MCUtils.getErrorString, and the dialog stays open.
                if (exception != null) {
                    MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                }
            }
        });
    }
}
