/*
 * Invite-friends screen. On creation it requests the share info and the list of invited friends.
 * The share info is stored in the shared MCUtils.shareBean and its register link is shown. The
 * friend list is copied into listData, the list passed to the adapter, with an empty-state text
 * when it has no rows. The copy and share buttons both read shareBean, so they do nothing but
 * toast until a fetch has succeeded.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.InviteFriendRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.ShareBean;
import com.selvanix.h5shouyougame.bean.ShareListBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.dialog.InviteFriendDialog;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 邀请好友：分享链接（复制、分享）与已邀请的好友
 */
public class InviteFriendActivity extends BaseActivity {

    TtitleView layoutTitle;
    TextView tvUrl;
    TextView btnCopy;
    RecyclerView inviteRecy;
    TextView tvNoData;

    private InviteFriendRecyAdapter adapter;
    /**
     * Never reassigned; it is cleared and refilled in place before notifyDataSetChanged.
     */
    private ArrayList<ShareListBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invite_friend);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("邀请好友");
        adapter = new InviteFriendRecyAdapter(listData, this);
        inviteRecy.setLayoutManager(new LinearLayoutManager(this));
        inviteRecy.setAdapter(adapter);
        // The two requests are independent and may finish in either order.
        getShareUrl();
        getShareList();
    }

    public void onViewClicked(View view) {
        // shareBean is static in MCUtils, so a value fetched earlier by any screen also passes
        // this check.
        if (MCUtils.shareBean == null) {
            MCUtils.TS("分享信息为空");
            return;
        }
        // Both buttons share this handler, so the null check above guards sharing as well as
        // copying.
        switch (view.getId()) {
            case R.id.btn_copy:
                MCUtils.copy(MCUtils.shareBean.getRegister_url());
                MCUtils.TS("复制成功");
                break;
            case R.id.btn_share://二维码、微信、QQ 分享
                new InviteFriendDialog(this).show(getFragmentManager(), "invite");
                break;
        }
    }

    /**
     * 获取分享链接
     */
    private void getShareUrl() {
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        // Overwrites the shared value on every successful fetch.
                        MCUtils.shareBean = response.body().data;
                        tvUrl.setText(MCUtils.shareBean.getRegister_url());
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        // Only failures that carry an exception are logged and toasted.
                        if (response.getException() != null) {
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 已邀请的好友
     */
    private void getShareList() {
        OkGo.<McResponse<ArrayList<ShareListBean>>>post(HttpCom.SHARE_LIST)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<ShareListBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<ShareListBean>>> response) {
                        // Clear then addAll replaces the rows in place. The empty-state text is
                        // shown exactly when the new list is empty.
                        listData.clear();
                        listData.addAll(response.body().data);
                        adapter.notifyDataSetChanged();
                        tvNoData.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<ShareListBean>>> response) {
                        // On failure the empty-state text is shown, but any earlier rows stay in
                        // the list.
                        tvNoData.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取邀请记录失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
