/*
 * Builds the home tab: after the layout is bound, lazyLoad requests the banner ads, the home game
 * lists and, 500 ms later, coupon availability, and each response fills the banner, the boutique
 * list, the hot/new list and the type grid. The gameType field is chosen in initView from
 * MCUtils.gameType and changed by SyOrH5BtnSwitch. It is sent with the banner and home-list
 * requests, so a switch re-runs getAdv and getData. The isHot flag picks which list the hot/new
 * adapter shows; HotOrNew flips it together with the empty-state view, and it survives recreation
 * through the saved state. Several buttons open other activities only when SQLiteDbHelper reports
 * a logged-in user, and the "more" buttons switch MainActivity to its game tab and post a
 * GameTypeJump on the "Game_type" bus tag.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.HomeBoutiqueGameRecyAdapter;
import com.selvanix.h5shouyougame.adapter.HomeGameRecyAdapter;
import com.selvanix.h5shouyougame.adapter.HomeGameTypeGridRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.base.HomeBean;
import com.selvanix.h5shouyougame.bean.AdvBean;
import com.selvanix.h5shouyougame.bean.DiscountGameBean;
import com.selvanix.h5shouyougame.bean.FullCouponBean;
import com.selvanix.h5shouyougame.bean.GameTypeJump;
import com.selvanix.h5shouyougame.bean.RebateGameBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.Constant;
import com.selvanix.h5shouyougame.tools.GlideImageLoader;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.activity.FullCouponActivity;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.GameOpenServiceActivity;
import com.selvanix.h5shouyougame.ui.activity.GameRankingActivity;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.activity.NewsActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountTransactionActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.view.GoTopView;
import com.selvanix.h5shouyougame.ui.view.GridDividerItemDecoration;
import com.selvanix.h5shouyougame.ui.view.HomeTopTtitleView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeHomeFragment extends BaseFragment implements SyOrH5BtnInterface {

    private static final String TAG = "HomeHomeFragment";
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.btn_hot)
    TextView btnHot;
    @BindView(R.id.btn_new)
    TextView btnNew;
    @BindView(R.id.home_hot_new_game)
    RecyclerView homeHotNewGame;
    @BindView(R.id.btn_month_card)
    RelativeLayout btnMonthCard;
    @BindView(R.id.btn_discount)
    RelativeLayout btnDiscount;
    @BindView(R.id.btn_full_coupon)
    ImageView btnFullCoupon;
    @BindView(R.id.btn_activity)
    RelativeLayout btnActivity;
    @BindView(R.id.btn_smallaccount)
    RelativeLayout btnSmallAccount;
    /**
     * True shows the hot list and false the new list. getData reads it when building the adapter,
     * btn_more_game reads it to pick the jump label, and onSaveInstanceState saves it.
     */
    private boolean isHot = true;
    @BindView(R.id.btn_all_type)
    LinearLayout btnAllType;
    @BindView(R.id.home_game_type)
    RecyclerView homeGameType;
    @BindView(R.id.home_Scroll)
    NestedScrollView homeScroll;
    @BindView(R.id.layout_title)
    HomeTopTtitleView layoutTitle;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    ArrayList<HomeBean.GameListsBean.BoGameListsBean> jingpin = new ArrayList<>();
    private HomeBoutiqueGameRecyAdapter homeBoutiqueGameRecyAdapter;
    private HomeGameRecyAdapter homeGameRecyAdapter;
    private HomeGameTypeGridRecyAdapter homeGameTypeGridRecyAdapter;
    /**
     * Cached from the last successful getData so HotOrNew can choose between the list and its
     * empty-state view without a new request; null until the first success.
     */
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> hotGameLists;
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> newGameLists;
    /**
     * Sent as sdk_version with the home-list request and compared with "1" in getAdv to pick the
     * banner position; holds "1" or "3", as set by initView and SyOrH5BtnSwitch.
     */
    private String gameType;
    private ArrayList<RebateGameBean> listSYFanLi;
    private ArrayList<DiscountGameBean> listSYZheKou;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.btn_more_jp)
    LinearLayout btnMoreJp;
    @BindView(R.id.btn_more_game)
    LinearLayout btnMoreGame;
    @BindView(R.id.home_Boutique_game)
    RecyclerView homeBoutiqueGame;
    @BindView(R.id.gotopview)
    GoTopView gotopview;
    @BindView(R.id.btn_ranking)
    ImageView btnRanking;
    @BindView(R.id.btn_openserver)
    ImageView btnOpenserver;
    @BindView(R.id.btn_couponment)
    RelativeLayout btnCouponment;
    @BindView(R.id.ll_jingpin_game_nodata)
    LinearLayout llJingpinGameNoData;
    @BindView(R.id.ll_hot_new_game_nodata)
    LinearLayout llHotNewGameNoData;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment reopens on the same hot/new tab; onActivityCreated
        // restores it.
        outState.putBoolean("isHot", isHot);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only runs on recreation. The local shadows the field, and HotOrNew writes the field. The
        // cached lists are still null at this point, so the empty-state view shows until getData's
        // response decides visibility again.
        if (savedInstanceState != null) {
            boolean isHot = savedInstanceState.getBoolean("isHot");
            HotOrNew(isHot);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_home;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Sets the spacer image to the status bar height so the content below starts under the
        // status bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        // Registration lets posts on the "main" tag reach BusMethod; onDestroyView undoes it.
        BusUtils.register(this);
        //隐藏控制模块显示
        btnSmallAccount.setVisibility(View.GONE);
        btnDiscount.setVisibility(View.GONE);
        btnFullCoupon.setVisibility(View.GONE);
        btnCouponment.setVisibility(View.GONE);
        btnMonthCard.setVisibility(View.GONE);
        layoutTitle.setActivityOnGame(getActivity());
        layoutTitle.setListener(this);
        layoutTitle.ShowDowm();
        // Maps the app-wide value to the one sent as sdk_version: "2" becomes "3", and anything
        // else becomes "1". For example, MCUtils.gameType "2" gives gameType "3", so getAdv then
        // asks for the second banner position.
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "1";
        }
        gotopview.setScrollView(homeScroll);

        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        // Pull-to-refresh reloads only the home lists, not the banner. Both callbacks of getData
        // call finishRefresh, so the spinner stops on success and on failure.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The type grid shows five categories per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        homeGameType.setLayoutManager(manager);
        homeGameType.addItemDecoration(new GridDividerItemDecoration());

        // Checked once when the view is created and not re-checked later.
        if (MCUtils.SMALL_ACCOUNT_IS_OPEN) {//开启小号交易
            btnSmallAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The requests are independent, and their callbacks can arrive in any order because each
     * touches only its own views. The coupon check is posted 500 ms later on a Handler bound to
     * the calling thread's looper.
     */
    @Override
    protected void lazyLoad() {
        getAdv();
        getData();
        getSYZhekouData();
        getMonthCardData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getReceiveCoupon();
            }
        }, 500);

    }

    /**
     * <h3>获取首页数据</h3>
     */
    private void getData() {
        PostRequest postRequest = OkGo.post(HttpCom.HOME_INDEX).tag(this);
        postRequest.params("sdk_version", gameType);
        postRequest.execute(new JsonCallback<McResponse<HomeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<HomeBean>> response) {
                // Stops the spinner before any parsing, so it also stops when data turns out to be
                // null.
                SmartRefresh.finishRefresh();
                HomeBean data = response.body().data;
                // When data or its game lists are null nothing is replaced, and the adapters from
                // the previous load stay in place.
                if (data != null && data.getGameLists() != null) {
                    ArrayList<HomeBean.GameListsBean.BoGameListsBean> boGameLists = data.getGameLists().getBoGameLists();
                    // A null or empty boutique list hides the RecyclerView and shows its no-data
                    // layout instead.
                    if (boGameLists != null && boGameLists.size() > 0) {
                        homeBoutiqueGame.setVisibility(View.VISIBLE);
                        llJingpinGameNoData.setVisibility(View.GONE);
                        homeBoutiqueGameRecyAdapter = new HomeBoutiqueGameRecyAdapter(boGameLists, getActivity());
                        homeBoutiqueGame.setAdapter(homeBoutiqueGameRecyAdapter);
                    } else {
                        homeBoutiqueGame.setVisibility(View.GONE);
                        llJingpinGameNoData.setVisibility(View.VISIBLE);
                    }
                    hotGameLists = data.getGameLists().getHotGameLists();
                    newGameLists = data.getGameLists().getNewGameLists();
                    // Every branch builds the adapter with both game lists and both ad lists, so
                    // HotOrNew can switch tabs later through setType without a request. The
                    // branches differ only in visibility, decided by whether the selected list has
                    // entries. For example, with isHot false, 10 hot games and 0 new games, the
                    // list is hidden and the empty view shown, but the adapter is still set.
                    if (isHot) {
                        if (hotGameLists != null && hotGameLists.size() > 0) {
                            homeHotNewGame.setVisibility(View.VISIBLE);
                            llHotNewGameNoData.setVisibility(View.GONE);
                            homeGameRecyAdapter = new HomeGameRecyAdapter(hotGameLists, newGameLists, data.getAdvLists(), data.getAdvNewLists(), getActivity());
                            homeHotNewGame.setAdapter(homeGameRecyAdapter);
                            homeGameRecyAdapter.setType(isHot);
                        } else {
                            homeHotNewGame.setVisibility(View.GONE);
                            llHotNewGameNoData.setVisibility(View.VISIBLE);
                            homeGameRecyAdapter = new HomeGameRecyAdapter(hotGameLists, newGameLists, data.getAdvLists(), data.getAdvNewLists(), getActivity());
                            homeHotNewGame.setAdapter(homeGameRecyAdapter);
                            homeGameRecyAdapter.setType(isHot);
                        }
                    } else {
                        if (newGameLists != null && newGameLists.size() > 0) {
                            homeHotNewGame.setVisibility(View.VISIBLE);
                            llHotNewGameNoData.setVisibility(View.GONE);
                            homeGameRecyAdapter = new HomeGameRecyAdapter(hotGameLists, newGameLists, data.getAdvLists(), data.getAdvNewLists(), getActivity());
                            homeHotNewGame.setAdapter(homeGameRecyAdapter);
                            homeGameRecyAdapter.setType(isHot);
                        } else {
                            homeHotNewGame.setVisibility(View.GONE);
                            llHotNewGameNoData.setVisibility(View.VISIBLE);
                            homeGameRecyAdapter = new HomeGameRecyAdapter(hotGameLists, newGameLists, data.getAdvLists(), data.getAdvNewLists(), getActivity());
                            homeHotNewGame.setAdapter(homeGameRecyAdapter);
                            homeGameRecyAdapter.setType(isHot);
                        }
                    }
                    // Replaced only when the type list is non-null. The activity is cast to
                    // MainActivity, so this fragment must be hosted by it.
                    List<HomeBean.GameTypeListsBean> game_type_lists = data.getGameTypeLists();
                    if (game_type_lists != null) {
                        homeGameTypeGridRecyAdapter = new HomeGameTypeGridRecyAdapter(game_type_lists, (MainActivity) getActivity(), gameType);
                        homeGameType.setAdapter(homeGameTypeGridRecyAdapter);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<HomeBean>> response) {
                SmartRefresh.finishRefresh();
                // Logs only when a transport exception is present; otherwise the failure is
                // silent.
                if (null != response.getException()) {
                    MCLog.e("获取首页数据失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * <h3>获取轮播图</h3>
     * {@link HttpCom#API_BANNER}
     */
    private void getAdv() {
        PostRequest postRequest = OkGo.post(HttpCom.API_BANNER);
        postRequest.tag(this);
        // The banner position name depends on gameType: "1" gets the first name, and any other
        // value gets the second.
        if (gameType.equals("1")){
            postRequest.params("adv_pos_name","app_sy_home_slider");
        }else {
            postRequest.params("adv_pos_name","app_h5_home_slider");
        }
        postRequest.execute(new JsonCallback<McResponse<ArrayList<AdvBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<AdvBean>>> response) {
                ArrayList<AdvBean> data = response.body().data;
                ArrayList images = new ArrayList();
                // Only image URLs go into the banner. When the response is null or empty, a single
                // fixed entry is added so the banner still has one page, and the click handler
                // returns early in that case.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        images.add(data.get(i).getImage());
                    }
                } else {
                    images.add("http://www.baidu.com");
                }
                // Loader, images, indicator style, animation and a 2000 ms page delay are all set
                // before start(), as the comment below requires.
                homeBanner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                homeBanner.setImages(images);
                homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                homeBanner.setBannerAnimation(Transformer.ForegroundToBackground);
                homeBanner.setDelayTime(2000);
                homeBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes both images and data, which line up one-to-one here
                        // because images was filled from data in order.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        String url = (String) images.get(position);
                        if (url != null && !url.equals("")) {
                            AdvBean advBean = data.get(position);
                            // Content type "1" opens the URL in WebViewActivity. No return
                            // follows, but the "2" and "3" checks below fail for that value, so
                            // nothing else runs.
                            if(advBean.getContent_type().equals("1")){
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", advBean.getUrl());
                                startActivity(intent);
                            }
                            if (advBean.getContent_type().equals("2")) {
                                // Type "2" first sends a logged-out user to login. A URL that is
                                // null, empty or the literal text "null" is only logged and opens
                                // nothing.
                                if(SQLiteDbHelper.getUser()==null){
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    return;
                                }
                                if (advBean.getUrl() == null || advBean.getUrl().equals("") || advBean.getUrl().equals("null")) {
                                    MCLog.e("H5游戏链接",  "游戏链接为空");
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), LoadH5GameActivity.class);
                                intent.putExtra("url", advBean.getUrl());
                                startActivity(intent);
                                return;
                            }
                            if (advBean.getContent_type().equals("3")) {
                                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                // Type "3" passes the url field as the game id to the detail
                                // screen.
                                intent.putExtra("game_id", advBean.getUrl());
                                startActivity(intent);
                                return;
                            }
                        }

                    }
                });
                //banner设置方法全部调用完毕时最后调用
                homeBanner.start();
            }

            @Override
            public void onError(Response<McResponse<ArrayList<AdvBean>>> response) {
                // Banner failures are only logged, and the banner keeps whatever it showed before.
                if (null != response.getException()) {
                    MCLog.e("获取轮播图失败", MCUtils.getErrorString(response));
                }
            }
        });


    }

    /**
     * ButterKnife binds this to every listed id. Each case either switches the hot/new tab, opens
     * an activity, or jumps to the game tab.
     */
    @OnClick({R.id.btn_activity, R.id.btn_smallaccount, R.id.btn_hot, R.id.btn_new, R.id.btn_full_coupon, R.id.btn_discount, R.id.btn_month_card,
            R.id.btn_all_type, R.id.btn_ranking, R.id.btn_openserver, R.id.btn_couponment, R.id.btn_more_jp, R.id.btn_more_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hot:
                HotOrNew(true);
                break;
            case R.id.btn_new:
                HotOrNew(false);
                break;
            case R.id.btn_full_coupon:
            case R.id.btn_couponment:
                // Both coupon entries share this path. A logged-out user goes to login, and return
                // skips opening the coupon screen.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), FullCouponActivity.class));
                break;
            case R.id.btn_discount:
                startActivity(new Intent(getActivity(), IntegrationTaskActivity.class));
                break;
            case R.id.btn_month_card: {
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The month-card URL is a fixed H5 prefix plus the user token, which is why login
                // is checked first. show_back false is passed on to WebViewActivity.
                intent.putExtra("url", HttpCom.H5_YUEKA_URL + SQLiteDbHelper.getUser().token);
                intent.putExtra("show_back", false);
                startActivity(intent);
                break;
            }
            case R.id.btn_activity:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.btn_smallaccount:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // After the login check, the screen opens only when a small-account URL has been
                // set; otherwise the tap does nothing.
                if(!TextUtils.isEmpty(MCUtils.SMALL_ACCOUNT_URL)){
                    Intent intent = new Intent(getActivity(), SmallAccountTransactionActivity.class);
                    intent.putExtra("url",MCUtils.SMALL_ACCOUNT_URL);
                    startActivity(intent);
                }
                break;
            // Switches MainActivity to its game tab, then posts the jump on "Game_type" with the
            // current gameType and a label. The three "more" cases differ only in that label.
            case R.id.btn_all_type:
                ((MainActivity) getActivity()).GoGame();
                GameTypeJump gameTypeJump = new GameTypeJump();
                gameTypeJump.gameType = gameType;
                gameTypeJump.name = "全部游戏";
                BusUtils.post("Game_type", gameTypeJump);
                break;
            case R.id.btn_more_jp:
                ((MainActivity) getActivity()).GoGame();
                GameTypeJump gameTypeJump2 = new GameTypeJump();
                gameTypeJump2.gameType = gameType;
                gameTypeJump2.name = "精品";
                BusUtils.post("Game_type", gameTypeJump2);
                break;
            case R.id.btn_more_game:
                ((MainActivity) getActivity()).GoGame();
                GameTypeJump gameTypeJump3 = new GameTypeJump();
                gameTypeJump3.gameType = gameType;
                // The label follows the current tab, so the game tab opens on the same list the
                // user was viewing here.
                if (isHot) {
                    gameTypeJump3.name = "热门";
                } else {
                    gameTypeJump3.name = "最新";
                }
                BusUtils.post("Game_type", gameTypeJump3);
                break;
            case R.id.btn_ranking:
                startActivity(new Intent(getActivity(), GameRankingActivity.class));
                break;
            case R.id.btn_openserver:
                startActivity(new Intent(getActivity(), GameOpenServiceActivity.class));
                break;
        }
    }


    /**
     * Stores the flag and tells any existing adapter which list to show. The selected tab gets the
     * background drawable and white text, and the other is cleared and set to grey. The list or
     * its empty view is then toggled from the cached lists. Before the first getData success, both
     * the adapter and the lists are null, so only the styling and the empty view change.
     */
    private void HotOrNew(boolean isHot) {
        this.isHot = isHot;
        if (homeGameRecyAdapter != null) {
            homeGameRecyAdapter.setType(isHot);
        }
        if (isHot) {
            btnNew.setBackground(null);
            btnHot.setBackgroundResource(R.drawable.table_hot_new_bg);
            btnHot.setTextColor(getResources().getColor(R.color.white));
            btnNew.setTextColor(getResources().getColor(R.color.font_666666));
            if (hotGameLists != null && hotGameLists.size() > 0) {
                homeHotNewGame.setVisibility(View.VISIBLE);
                llHotNewGameNoData.setVisibility(View.GONE);
            } else {
                homeHotNewGame.setVisibility(View.GONE);
                llHotNewGameNoData.setVisibility(View.VISIBLE);
            }
        } else {
            btnHot.setBackground(null);
            btnNew.setBackgroundResource(R.drawable.table_hot_new_bg);
            btnHot.setTextColor(getResources().getColor(R.color.font_666666));
            btnNew.setTextColor(getResources().getColor(R.color.white));
            if (newGameLists != null && newGameLists.size() > 0) {
                homeHotNewGame.setVisibility(View.VISIBLE);
                llHotNewGameNoData.setVisibility(View.GONE);
            } else {
                homeHotNewGame.setVisibility(View.GONE);
                llHotNewGameNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called by the title view, which initView registers with this fragment as listener. True sets
     * gameType "1" and false sets "3", and both reload the banner and home lists. The value is not
     * compared with the current one, so every call sends both requests.
     */
    @Override
    public void SyOrH5BtnSwitch(boolean isSyGame) {
        if (isSyGame) {
            gameType = "1";
            getAdv();
            getData();
        } else {
            gameType = "3";
            getAdv();
            getData();
        }
    }

    /**
     * Runs whenever something posts on the "main" bus tag, re-running the coupon check.
     */
    @BusUtils.Bus(tag = "main")
    public void BusMethod() {
        getReceiveCoupon();
    }

    /**
     * 判断当前用户是否有可领取的优惠券
     */
    private void getReceiveCoupon() {
        // Asks only for page 1, and any non-empty result shows the coupon button. Nothing here
        // hides it again, so once shown it stays visible for this view even if a later check finds
        // no coupons.
        PostRequest postRequest = OkGo.post(HttpCom.CAN_RECEIVE_COUPON).tag(this);
        postRequest.params("p", "1");
        postRequest.execute(new JsonCallback<McResponse<ArrayList<FullCouponBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                ArrayList<FullCouponBean> couponBeans = response.body().data;
                if (couponBeans != null && couponBeans.size() > 0) {
                    btnCouponment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                // Failures are only logged, and the button keeps its current visibility.
                Log.e(TAG, response.toString());
            }
        });
    }

    /**
     * Makes no request: it sets the shared flag to true and shows the discount button.
     */
    private void getSYZhekouData() {
        //默认都有
        Constant.haveZheKou = true;
        btnDiscount.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the month-card button with no check.
     */
    private void getMonthCardData() {
        btnMonthCard.setVisibility(View.VISIBLE);
    }

    private void getH5ZhekouData() {
        PostRequest postRequest = OkGo.post(HttpCom.GAME_DiscountLIST).tag(this);
        postRequest.params("sdk_version", "3");
        postRequest.params("p", "1");
        postRequest.execute(new JsonCallback<McResponse<ArrayList<DiscountGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                ArrayList<DiscountGameBean> data = response.body().data;
                if (MCUtils.gameType.equals("2")) {
                    if (data.size() == 0) {
                        Constant.haveZheKou = false;
                    } else {
                        Constant.haveZheKou = true;
                        btnDiscount.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listSYZheKou.size() == 0 && data.size() == 0) {
                        Constant.haveZheKou = false;
                    } else {
                        Constant.haveZheKou = true;
                        btnDiscount.setVisibility(View.VISIBLE);
                    }
                }
                getSYFanliData();
            }

            @Override
            public void onError(Response<McResponse<ArrayList<DiscountGameBean>>> response) {

            }
        });
    }

    private void getSYFanliData() {
        PostRequest postRequest = OkGo.post(HttpCom.GAME_RebateLIST).tag(this);
        postRequest.params("sdk_version", "1");
        postRequest.params("p", "1");
        postRequest.execute(new JsonCallback<McResponse<ArrayList<RebateGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<RebateGameBean>>> response) {
                listSYFanLi = response.body().data;
                if (MCUtils.gameType.equals("1")) {
                    if (listSYFanLi.size() == 0) {
                        Constant.haveFanLi = false;
                    } else {
                        Constant.haveFanLi = true;
                    }
                } else {
                    getH5FanliData();
                }

            }

            @Override
            public void onError(Response<McResponse<ArrayList<RebateGameBean>>> response) {

            }
        });
    }

    private void getH5FanliData() {
        PostRequest postRequest = OkGo.post(HttpCom.GAME_RebateLIST).tag(this);
        postRequest.params("sdk_version", "3");
        postRequest.params("p", "1");
        postRequest.execute(new JsonCallback<McResponse<ArrayList<RebateGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<RebateGameBean>>> response) {
                ArrayList<RebateGameBean> data = response.body().data;
                if (MCUtils.gameType.equals("2")) {
                    if (data.size() == 0) {
                        Constant.haveFanLi = false;
                    } else {
                        Constant.haveFanLi = true;
                    }
                } else {
                    if (listSYFanLi.size() == 0 && data.size() == 0) {
                        Constant.haveFanLi = false;
                    } else {
                        Constant.haveFanLi = true;
                    }
                }

            }

            @Override
            public void onError(Response<McResponse<ArrayList<RebateGameBean>>> response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView so bus posts stop reaching a fragment whose
        // views are gone.
        BusUtils.unregister(this);
    }
}
