/*
 * Shows one gift pack, named by the intent's gift_id, gift_name and gift_version extras, and lets
 * the user claim its code, copy it, or open the game. onCreate sets up the views and the
 * other-gifts list, notes whether a user is logged in, then calls getData. getData fills the views
 * and stores the response in data, which the click handler needs before it acts. onResume fetches
 * again once a user has logged in since creation, and ReceiveGift claims the code and updates data
 * locally instead of fetching again.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GiftDetRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.GiftDetBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.dialog.ReceiveGiftDialog;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftDetActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_my_pack)
    TextView btnMyPack;
    @BindView(R.id.btn_down)
    TextView btnDown;
    @BindView(R.id.img_gift)
    NiceImageView imgGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.btn_lingqu)
    TextView btnLingqu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_con)
    TextView tvCon;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.recy_gift)
    RecyclerView recyGift;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.view_nestedScrollView)
    NestedScrollView viewNestedScrollView;
    @BindView(R.id.layout_other_gift)
    LinearLayout layoutOtherGift;
    @BindView(R.id.btn_down_hint)
    TextView tvDownHint;
    @BindView(R.id.btn_down_weiduan)
    TextView btnDownWeiduan;
    @BindView(R.id.img_line)
    ImageView imgLine;

    private GiftDetRecyAdapter giftDetRecyAdapter;
    /**
     * Shared with giftDetRecyAdapter, so getData refills this same list in place and then notifies
     * the adapter rather than handing it a new list.
     */
    ArrayList<GiftDetBean.OtherGiftBean> list = new ArrayList<>();
    /**
     * Stays null until the first successful getData; the download and claim branches of
     * onViewClicked return early while it is null.
     */
    private GiftDetBean data;
    private String gift_id;
    /**
     * Replaced in onCreate by the intent extra; the value "3" selects the H5 game path for the
     * button label and for its click.
     */
    private String gift_version = "0";
    int distance;

    /**
     * Holds the login state already handled, so onResume can tell when a login happened after the
     * details were loaded.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_det);
        ButterKnife.bind(this);

        BarUtils.setTranslucentStatus2(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        // Sets the imgLine spacer to the status bar height so the layout sits below the
        // translucent status bar set just above.
        ViewGroup.LayoutParams layoutParams = imgLine.getLayoutParams();
        layoutParams.height = BarUtils.getStatusHeight(this);

        imgLine.setLayoutParams(layoutParams);

        gift_id = getIntent().getStringExtra("gift_id");
        String gift_name = getIntent().getStringExtra("gift_name");
        gift_version = getIntent().getStringExtra("gift_version");

        imgGift.setCornerRadius(9);
        tvTitle.setText(gift_name);

        // The adapter gets the gift_version extra as well as the shared list.
        giftDetRecyAdapter = new GiftDetRecyAdapter(list, this, gift_version);
        recyGift.setAdapter(giftDetRecyAdapter);
        // Hidden until a response carries at least one other gift.
        layoutOtherGift.setVisibility(View.GONE);

        if (gift_version.equals("3")) {
            btnDown.setText("开始游戏");
        } else {
            btnDown.setText("下载游戏");
        }

        viewNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        // Records the login state before the first fetch, so a later login can be detected in
        // onResume.
        if (SQLiteDbHelper.getUser() != null) {
            isLogin = true;
        }
        getData();
    }


    private void getData() {
        OkGo.<McResponse<GiftDetBean>>post(HttpCom.GIFT_DET)
                .tag(this)
                .params("gift_id", gift_id)
                .execute(new JsonCallback<McResponse<GiftDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftDetBean>> response) {
                        // Stored for onViewClicked and ReceiveGift, which read and update it.
                        data = response.body().data;
                        Glide.with(MCUtils.con).load(data.getIcon())
                                .apply(GlideUtils.getInstance().getApply())
                                .into(imgGift);
                        tvGiftName.setText(data.getGiftbag_name());
                        // The remaining share is computed from the total and surplus counts and
                        // shown with a "%" suffix.
                        tvShengyu.setText(MCUtils.getPercentage(data.getNovice_all(), data.getNovice_surplus()) + "%");
                        // Both times are formatted as yyyy-MM-dd HH:mm:ss; an end_time of "0"
                        // shows "永久" instead of a second date.
                        tvTime.setText("有效期：" +
                                MCUtils.getTimestamp(data.getStart_time(), "yyyy-MM-dd HH:mm:ss") +
                                "至" + (data.getEnd_time().equals("0") ? "永久" : MCUtils.getTimestamp(data.getEnd_time(), "yyyy-MM-dd HH:mm:ss")));
                        tvCon.setText(data.getDesribe());
                        tvShuoming.setText(data.getDigest());

                        // received == 0 means not yet claimed, so the button claims; any other
                        // value means the code exists and the button copies it, matching the check
                        // in onViewClicked.
                        if (data.getReceived() == 0) {
                            //未领取
                            btnLingqu.setText("领取");
                        } else {
                            btnLingqu.setText("复制");
                        }

                        // The game button shows when sdk_version is "3" or xia_status is non-zero;
                        // otherwise a hint replaces it. The micro button is set only in the first
                        // branch, visible when micro is 1.
                        if (data.getSdk_version().equals("3")||data.getXia_status() != 0) {
                            btnDown.setVisibility(View.VISIBLE);
                            tvDownHint.setVisibility(View.GONE);
                            if (data.getMicro() == 1) {
                                btnDownWeiduan.setVisibility(View.VISIBLE);
                            }else {
                                btnDownWeiduan.setVisibility(View.GONE);
                            }

                        } else {

                            btnDown.setVisibility(View.GONE);
                            tvDownHint.setVisibility(View.VISIBLE);
                            
                        }

                        List<GiftDetBean.OtherGiftBean> other_gift = data.getOtherGift();
                        // A null or empty list leaves the section and the current list as they
                        // are; otherwise the list is replaced and the section shown.
                        if (other_gift != null && other_gift.size() != 0) {
                            layoutOtherGift.setVisibility(View.VISIBLE);
                            list.clear();
                            list.addAll(other_gift);
                            giftDetRecyAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<GiftDetBean>> response) {
                        // Failures are only logged, and only when an exception is attached; the
                        // user sees no message.
                        if (response.getException() != null) {
                            MCLog.e("获取礼包详情失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * Handles the five clickable views whose listeners the binding class attaches.
     */
    @OnClick({R.id.btn_back, R.id.btn_down, R.id.btn_lingqu, R.id.btn_down_weiduan, R.id.btn_my_pack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回
                finish();
                break;
            case R.id.btn_down:
                //下载游戏

                if (data == null) {
                    return;
                }
                // Branches on the intent's gift_version rather than the response's sdk_version:
                // "3" opens the H5 game after a login check, and any other value opens the game
                // detail page by game_id.
                if (gift_version.equals("3")) {
                    //领取   H5游戏
                    if (SQLiteDbHelper.getUser() == null) {
                        startActivity(new Intent(GiftDetActivity.this, LoginActivity.class));
                    } else {

                        // A play URL that is null, empty or the literal text "null" is not opened;
                        // the case is only logged.
                        if (data.getPlay_url() != null && !data.getPlay_url().equals("") && !data.getPlay_url().equals("null")) {
                            Intent it = new Intent(this, LoadH5GameActivity.class);
                            it.putExtra("url", data.getPlay_url());
                            startActivity(it);
                        } else {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        }

                    }
                } else {
                    //跳转到游戏详情
                    Intent it = new Intent(this, GameDetActivity.class);
                    it.putExtra("game_id", data.getGame_id());
                    startActivity(it);
                }


                break;
            case R.id.btn_down_weiduan:
                //下载微端
                MCUtils.toBrowser(this, data.getMicro_url());
                break;
            case R.id.btn_lingqu:
                //领取
                if (data == null) {
                    return;
                }
                // Same received flag as the label: 0 sends the claim request, otherwise the stored
                // code is copied and a toast confirms it.
                if (data.getReceived() == 0) {
                    //未领取
                    ReceiveGift();
                } else {
                    //已领取了
                    MCUtils.copy(data.getNovice());
                    MCUtils.TS("复制成功");
                }

                break;

            case R.id.btn_my_pack:
                //我的礼包
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(GiftDetActivity.this, LoginActivity.class));
                } else {
                    Intent it = new Intent(GiftDetActivity.this, MyGiftActivity.class);
                    startActivity(it);
                }
                break;

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again at most once per login, for example on return from LoginActivity, so the
        // received state reflects the new user; isLogin is set first so later resumes skip the
        // fetch.
        if (SQLiteDbHelper.getUser() != null && !isLogin) {
            isLogin = true;
            getData();

        }

    }

    private void ReceiveGift() {
        // Claiming needs a user, so without one it opens LoginActivity and sends no request.
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(GiftDetActivity.this, LoginActivity.class));
            return;
        }
        OkGo.<McResponse<String>>post(HttpCom.GIFT_Novice)
                .tag(this)
                .params("gift_id", gift_id)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The response data is the claimed code itself.
                        String novice = response.body().data;
                        // Raises the shared static flag MCUtils.otherPagerReceived.
                        MCUtils.otherPagerReceived = true;

                        // Updating data locally makes the next tap on the claim button copy this
                        // code without another fetch.
                        data.setReceived(1);
                        data.setNovice(novice);
                        // The stored surplus is not changed, so the new share is computed with
                        // surplus minus one: a surplus of 10 is shown as the share for 9.
                        tvShengyu.setText(MCUtils.getPercentage(data.getNovice_all(), data.getNovice_surplus() - 1) + "%");
                        new ReceiveGiftDialog(GiftDetActivity.this, R.style.MyDialogStyle, novice).show();
                        btnLingqu.setText("复制");
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // On failure with an exception, the error text is both logged and shown as
                        // a toast.
                        if (response.getException() != null) {
                            MCLog.e("领取失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
