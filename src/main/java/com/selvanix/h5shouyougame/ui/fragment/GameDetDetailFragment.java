/*
 * Shows a game's detail tab. On creation it hides every optional section, then sends two OkGo POST
 * requests keyed by game_id: one for the game's details and one for games the user may like. The
 * details callback stores the result in data, builds the screenshot strip, shortens the
 * introduction, and shows the rebate, VIP and welfare sections only when the response carries
 * content for them. onViewClicked then reads data and the measured fanliMsgLins to switch each
 * section between collapsed and full. setGame_id has to be called before the view is created,
 * because both requests send game_id at that point.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameDetActRecyAdapter;
import com.selvanix.h5shouyougame.adapter.GameDetuLikeRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameDetBean;
import com.selvanix.h5shouyougame.bean.GameWelfare;
import com.selvanix.h5shouyougame.bean.GassUlikeBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.view.FilletImageView;

import java.util.ArrayList;
import java.util.List;

public class GameDetDetailFragment extends BaseFragment {


    HorizontalScrollView gameInfoHorizontalScrollView;
    TextView tvGameCon;
    ImageView imgJiantou;
    TextView tvLookMore;
    LinearLayout gameInfoImagesLayout;
    RelativeLayout btnLookMore;
    LinearLayout layoutFuli;
    RecyclerView recyAct;
    ImageView imgJiantou2;
    RelativeLayout btnLookMoreAct;
    TextView tvLookMoreAct;
    LinearLayout layoutULike;
    RecyclerView recyUlike;
    LinearLayout layoutFanli;
    RelativeLayout btnLookMoreFanli;
    TextView tvLookMoreFanli;
    ImageView imgJiantouFanli;
    LinearLayout btnLayoutVIP;
    TextView tvVipTitle;
    TextView tvFanliMsg;
    /**
     * Set through setGame_id and read when initView starts both requests.
     */
    private String game_id;
    /**
     * Filled by the details response; onViewClicked reads it, and the buttons that need it become
     * visible only after that response arrives.
     */
    private GameDetBean data;
    private GameDetActRecyAdapter gameDetActRecyAdapter;
    private ArrayList<GassUlikeBean> ulikeList = new ArrayList<>();
    private GameDetuLikeRecyAdapter gameDetuLikeRecyAdapter;
    View view1;
    View view2;
    View view3;
    /**
     * Derived in initView and sent as sdk_version in the like request.
     */
    private String gameType;
    /**
     * Line count of the rebate text, measured before its first draw and used as the max lines when
     * that text is expanded.
     */
    private int fanliMsgLins;


    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_gamedet_detail;
    }

    @Override
    protected void initView(View v) {
        // Binding must run first, because every view field used below is null until it does.
        ButterKnife.bind(this, v);
        // When MCUtils.gameType is "2" the value becomes "3", and any other value gives "1". It
        // must be set before getUlike, which sends it.
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "1";
        }
        // Each optional section starts hidden and is shown only by a response callback that finds
        // content for it.
        layoutFuli.setVisibility(View.GONE);
        layoutULike.setVisibility(View.GONE);
        layoutFanli.setVisibility(View.GONE);
        btnLookMoreFanli.setVisibility(View.GONE);
        btnLayoutVIP.setVisibility(View.GONE);

        // These three views are drawn on a software layer instead of being hardware accelerated.
        view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Both requests run asynchronously, and their callbacks touch separate views, so it does
        // not matter which one arrives first.
        getData();
        getUlike();
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Handles the section toggles and the VIP entry; each toggle picks its next state from the
     * label text it currently shows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_layout_vip:
                // Opens the VIP image URL in WebViewActivity with show_back set to false.
                Intent it = new Intent(getActivity(), WebViewActivity.class);
                it.putExtra("url", data.getVip_img());
                it.putExtra("show_back", false);
                startActivity(it);
                break;
            case R.id.btn_lookMore:

                // The intro toggle is visible only when the introduction has at least 80
                // characters, so cutting it back to 80 here always fits.
                if (tvLookMore.getText().toString().equals("收起")) {
                    tvGameCon.setText(data.getIntroduction().substring(0, 80) + "...");
                    tvLookMore.setText("查看全部");
                    imgJiantou.setBackgroundResource(R.mipmap.view_btn_arrow1);
                } else {
                    tvGameCon.setText(data.getIntroduction());
                    tvLookMore.setText("收起");
                    imgJiantou.setBackgroundResource(R.mipmap.view_btn_arrow2);
                }


                break;
            case R.id.btn_lookMoreAct:
                // The adapter holds the expanded state; ShowAll receives the new one.
                if (tvLookMoreAct.getText().toString().equals("查看全部")) {
                    tvLookMoreAct.setText("收起");
                    imgJiantou2.setBackgroundResource(R.mipmap.view_btn_arrow2);
                    gameDetActRecyAdapter.ShowAll(true);
                } else {
                    tvLookMoreAct.setText("查看全部");
                    imgJiantou2.setBackgroundResource(R.mipmap.view_btn_arrow1);
                    gameDetActRecyAdapter.ShowAll(false);
                }
                break;
            case R.id.btn_lookMoreFanli:
                if (tvLookMoreFanli.getText().toString().equals("查看全部")) {
                    tvLookMoreFanli.setText("收起");
                    // Expands to the line count measured in onPreDraw so every rebate line shows;
                    // collapsing returns to the 7-line cap.
                    tvFanliMsg.setMaxLines(fanliMsgLins);
                    imgJiantouFanli.setBackgroundResource(R.mipmap.view_btn_arrow2);
                } else {
                    tvLookMoreFanli.setText("查看全部");
                    imgJiantouFanli.setBackgroundResource(R.mipmap.view_btn_arrow1);
                    tvFanliMsg.setMaxLines(7);
                }
                break;
        }
    }


    private void getData() {

        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DET)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        // Every later branch reads this object, and onViewClicked reads it after
                        // this callback has returned.
                        data = response.body().data;


                        // With no screenshots the strip is hidden; otherwise one image view is
                        // added per path.
                        if ((data.getScreenshots() == null || data.getScreenshots().size() == 0)) {

                            gameInfoImagesLayout.setVisibility(View.GONE);
                        } else {

                            initHorizontalSorollView(data.getScreenshots());
                        }

                        // An introduction under 80 characters is shown whole with no toggle. At 80
                        // or more, for example 120 characters, only the first 80 plus an ellipsis
                        // are shown and the toggle appears.
                        if (data.getIntroduction() == null || data.getIntroduction().equals("")) {
                            btnLookMore.setVisibility(View.GONE);
                        } else if (data.getIntroduction().length() < 80) {
                            tvGameCon.setText(data.getIntroduction());
                            btnLookMore.setVisibility(View.GONE);
                        } else {
                            btnLookMore.setVisibility(View.VISIBLE);
                            tvGameCon.setText(data.getIntroduction().substring(0, 80) + "...");
                            tvLookMore.setText("查看全部");
                            imgJiantou.setBackgroundResource(R.mipmap.view_btn_arrow1);
                        }


                        // Without welfare data only the VIP entry can appear; returning here
                        // leaves the rebate and welfare sections hidden, as initView set them.
                        if (data.getFuli() == null) {
                            if (!TextUtils.isEmpty(data.getVip_img())) {
                                btnLayoutVIP.setVisibility(View.VISIBLE);
                                tvVipTitle.setText("《" + data.getGame_name() + "》 VIP表");
                            }
                            return;
                        }

                        ArrayList<GameWelfare> awList = new ArrayList<>();//福利活动

                        if (data.getFuli().getRebate() != null && !TextUtils.isEmpty(data.getFuli().getRebate().getSet_text())) {

                            layoutFanli.setVisibility(View.VISIBLE);

                            tvFanliMsg.setText(data.getFuli().getRebate().getSet_text());
                            // The line count is known only after layout, so it is read just before
                            // the first draw.
                            tvFanliMsg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself first, so the check runs once
                                    // and not on every later frame.
                                    tvFanliMsg.getViewTreeObserver().removeOnPreDrawListener(this);
                                    fanliMsgLins = tvFanliMsg.getLineCount();
                                    // For example, 10 lines are capped to 7 with the toggle shown,
                                    // and 10 is kept for expanding; text of 7 lines or fewer shows
                                    // in full with no toggle.
                                    if (fanliMsgLins > 7) {
                                        tvFanliMsg.setMaxLines(7);
                                        btnLookMoreFanli.setVisibility(View.VISIBLE);
                                    } else {
                                        btnLookMoreFanli.setVisibility(View.GONE);
                                    }
                                    Log.i("TextView 行数", tvFanliMsg.getLineCount() + "");
                                    // Returning false cancels this draw pass, so the next pass
                                    // draws the text with the new line cap.
                                    return false;
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(data.getVip_img())) {
                            btnLayoutVIP.setVisibility(View.VISIBLE);
                            tvVipTitle.setText("《" + data.getGame_name() + "》 VIP表");
                        } else {
                            btnLayoutVIP.setVisibility(View.GONE);
                        }


                        if (data.getFuli().getHuodong() != null && data.getFuli().getHuodong().size() > 0) {
                            List<GameDetBean.FuliBean.HuodongBean> list = data.getFuli().getHuodong();
                            for (int i = 0; i < list.size(); i++) {
                                GameDetBean.FuliBean.HuodongBean con = list.get(i);

                                GameWelfare conb = new GameWelfare();
                                // Category strings map to types 1 to 4. An unmatched category
                                // leaves type at GameWelfare's default, and the entry is still
                                // added.
                                if (con.getCategory().equals("wap_gg")) {
                                    conb.type = 1;
                                }
                                if (con.getCategory().equals("wap_huodong")) {
                                    conb.type = 2;
                                }
                                if (con.getCategory().equals("wap_glue")) {
                                    conb.type = 3;
                                }
                                if (con.getCategory().equals("wap_zixun")) {
                                    conb.type = 4;
                                }
                                conb.id = con.getId();
                                conb.con = con.getTitle();
                                awList.add(conb);
                            }
                        }


                        if (awList.size() > 0) {
                            layoutFuli.setVisibility(View.VISIBLE);

                            // More than 5 entries, for example 6, show the expand toggle; 5 or
                            // fewer hide it.
                            if (awList.size() > 5) {
                                btnLookMoreAct.setVisibility(View.VISIBLE);
                            } else {
                                btnLookMoreAct.setVisibility(View.GONE);
                            }
                            gameDetActRecyAdapter = new GameDetActRecyAdapter(awList, getActivity());
                            recyAct.setAdapter(gameDetActRecyAdapter);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        // Logs only when the failure carries an exception; the sections stay
                        // hidden either way.
                        if (response.getException() != null)
                            MCLog.e("获取游戏详情失败", MCUtils.getErrorString(response));
                    }
                });
    }

    /*游戏截图*/
    private void initHorizontalSorollView(List<String> imagePathList) {
        // The same placeholder is shown while loading and when a load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.game_bg_position)
                .placeholder(R.mipmap.game_bg_position);

        try {
            for (int i = 0; i < imagePathList.size(); i++) {
                // Each image is 131 by 233 screen-adapted points converted to pixels, with a
                // 10-point gap before every image except the first.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                FilletImageView imageView = new FilletImageView(getActivity());
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.game_bg_position));
                params.height = AdaptScreenUtils.pt2Px(233);
                params.width = AdaptScreenUtils.pt2Px(131);
                if (i != 0)
                    params.leftMargin = AdaptScreenUtils.pt2Px(10);

                imageView.setLayoutParams(params);

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                final String imagePath = imagePathList.get(i);

                // An empty path still adds a view showing the placeholder drawable set above, so
                // every path gets a slot in the strip.
                if (imagePathList.size() > 0 && !TextUtils.isEmpty(imagePath)) {
                    if (!TextUtils.isEmpty(imagePath)) {
                        Glide.with(MCUtils.con).load(imagePath).apply(options).into(imageView);
                        gameInfoImagesLayout.addView(imageView);
                    }
                } else {
                    gameInfoImagesLayout.addView(imageView);
                }


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                //无网络图片情况下暂时用位图代替
            }
        } catch (Exception e) {
            // Any exception stops the remaining images from being added and is only logged; images
            // already added stay.
            Log.e("空指针了", e.toString());
        }
    }

    /**
     * Asks for 8 games related to this one, filtered by the sdk_version chosen in initView.
     */
    private void getUlike() {
        OkGo.<McResponse<ArrayList<GassUlikeBean>>>post(HttpCom.GAME_ULIKE)
                .tag(this)
                .params("sdk_version", gameType)
                .params("getnum", "8")
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<ArrayList<GassUlikeBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GassUlikeBean>>> response) {
                        ArrayList<GassUlikeBean> glList = response.body().data;

                        // A missing or empty list keeps the section hidden.
                        if (glList == null || glList.size() == 0) {
                            return;
                        }
                        layoutULike.setVisibility(View.VISIBLE);
                        // Results are appended to ulikeList, and a new adapter is attached on each
                        // success.
                        ulikeList.addAll(glList);

                        gameDetuLikeRecyAdapter = new GameDetuLikeRecyAdapter(ulikeList, getActivity());
                        recyUlike.setAdapter(gameDetuLikeRecyAdapter);
                        gameDetuLikeRecyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GassUlikeBean>>> response) {
                        if (response.getException() != null)
                            MCLog.e("猜你喜欢失败", MCUtils.getErrorString(response));
                    }
                });
    }

}
