/*
 * Shows the detail screen for one game, fetched by the "game_id" intent extra, and fills in the
 * header, tag labels, discount, favourite state and a tab strip kept in step with a ViewPager. The
 * main action bar has two paths. If sdk_version is not "1", it opens the game's play_url in
 * LoadH5GameActivity. If it is "1", it moves a local DBGame record through download, install and
 * open, using SQLiteDbHelper and DownLoadService. The Aria callbacks update the progress bar only
 * for the task whose key equals dbGame.url, so dbGame is state shared by onResume, DownOrOpenGame
 * and the download-url request. Aria is registered in onCreate and unregistered in onDestroy, and
 * a successful detail request calls onResume itself to refresh the button.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.GameDetPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.GameDetBean;
import com.selvanix.h5shouyougame.bean.GameUrlBean;
import com.selvanix.h5shouyougame.bean.ShareBean;
import com.selvanix.h5shouyougame.db.DBGame;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.service.DownLoadService;
import com.selvanix.h5shouyougame.tools.AppBarStateChangeListener;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.FlikerProgressBar;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.GameLabel;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose annotated view fields are filled from act_game_detail by ButterKnife.bind in
 * onCreate, so none of them may be used before that call.
 */
public class GameDetActivity extends BaseActivity {

    private static final String TAG = "GameDetailActivity";
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.btn_collect)
    LinearLayout btnCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_game)
    NiceImageView imgGame;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tag_label)
    LabelListView tagLabel;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.layout_discount)
    LinearLayout llDiscount;
    @BindView(R.id.game_progressbar)
    FlikerProgressBar gameProgressbar;
    @BindView(R.id.btn_down)
    RelativeLayout btnDown;
    @BindView(R.id.btn_down_weiduan)
    TextView btnDownWeiduan;
    @BindView(R.id.game_progressbar_much)
    FlikerProgressBar gameProgressbarMuch;
    @BindView(R.id.btn_dowm_progress)
    RelativeLayout btnDowmProgress;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_btn_det)
    TextView tabBtnDet;
    @BindView(R.id.tab_tv_gift)
    TextView tabTvGift;
    @BindView(R.id.tv_tab_gift_num)
    TextView tvTabGiftNum;
    @BindView(R.id.tab_btn_gift)
    RelativeLayout tabBtnGift;
    @BindView(R.id.tab_btn_server)
    TextView tabBtnServer;
    @BindView(R.id.tab_tv_transaction)
    TextView tabTvTransaction;
    @BindView(R.id.tv_tab_transaction_num)
    TextView tvTabTransactionNum;
    @BindView(R.id.tab_btn_transaction)
    RelativeLayout tabBtnTransaction;


    /**
     * The "#.00" pattern has no required integer digit, so 0.45 formats as ".45". running()
     * therefore adds a leading "0" for values below 1.
     */
    private DecimalFormat df;            //数据格式化

    /**
     * Stays null until the detail request succeeds. DownOrOpenGame and gameCollect return early
     * while it is null.
     */
    private GameDetBean data;
    private ArrayList<String> titleArr = new ArrayList<>();
    private GameDetPagerAdapter gameDetPagerAdapter;
    /**
     * Used as the detail and favourite request parameter, as the SQLiteDbHelper lookup key and to
     * build the local package path.
     */
    private String game_id = "";
    /**
     * The local record being tracked. Each Aria callback compares the task key with its url, so
     * while it is null every download event is ignored.
     */
    private DBGame dbGame;
    @BindView(R.id.tab_xian_1)
    RelativeLayout tabXian1;
    @BindView(R.id.tab_xian_2)
    RelativeLayout tabXian2;
    @BindView(R.id.tab_xian_3)
    RelativeLayout tabXian3;
    @BindView(R.id.tab_xian_4)
    RelativeLayout tabXian4;
    @BindView(R.id.btn_down_hint)
    TextView tvDownHint;
    @BindView(R.id.ll_layout_down)
    LinearLayout llLayoutDown;
    /**
     * Set once in onCreate: MCUtils.gameType "2" gives "3", and any other value gives "1".
     */
    private String gameType;//1是H5游戏，3是小程序游戏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_detail);
        BarUtils.setStatusBarLightMode(this);
        // Must follow setContentView so the bound views exist, and must precede every use of a
        // bound field below.
        ButterKnife.bind(this);

        // Registers this activity with Aria so the @Download methods receive task events.
        // onDestroy unregisters it.
        Aria.download(this).register();

        tvTitle.setVisibility(View.GONE);

        // Read before the pager adapter is built, because the adapter receives the id.
        game_id = getIntent().getStringExtra("game_id");

        //viewpager设置
        gameDetPagerAdapter = new GameDetPagerAdapter(getSupportFragmentManager(), game_id);
        // Keeps up to three pages on each side of the current one attached, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(gameDetPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and tab clicks both go through setTabStyle, so the bold label and
                // underline follow the pager either way.
                setTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        imgGame.setCornerRadius(9);

        // INVISIBLE, not GONE, keeps the quick-download button's space in the layout while hiding
        // it.
        if (MCUtils.gameType.equals("2")) {
            //小程序游戏3
            gameType = "3";
            btnDown.setVisibility(View.INVISIBLE);
        } else {
            //H5游戏1
            gameType = "1";
            //显示快速下载按钮
            btnDown.setVisibility(View.VISIBLE);
        }


        df = new DecimalFormat("#.00");//格式化小数，不足的补0

        game_id = getIntent().getStringExtra("game_id");
        initView();
    }


    /**
     * Puts the screen in its pre-data state: badges and discount hidden, transaction tab shown
     * only when SMALL_ACCOUNT_IS_OPEN. It then starts the detail request that fills everything in.
     */
    private void initView() {
        llDiscount.setVisibility(View.INVISIBLE);
        tvTabGiftNum.setVisibility(View.GONE);
        tvTabTransactionNum.setVisibility(View.GONE);
        //默认隐藏交易
        tabBtnTransaction.setVisibility(View.GONE);
        tabXian4.setVisibility(View.GONE);


        // Default labels with full bars, used until onResume or the detail response knows the real
        // status.
        gameProgressbar.setText("开始游戏");
        gameProgressbar.setProgress(100);
        gameProgressbarMuch.setText("下载游戏");
        gameProgressbarMuch.setProgress(100);

        // When the transaction tab shows, its underline is INVISIBLE so it keeps its space. When
        // the tab is hidden, both are GONE and take no room.
        if (MCUtils.SMALL_ACCOUNT_IS_OPEN) {
            tabBtnTransaction.setVisibility(View.VISIBLE);
            tabXian4.setVisibility(View.INVISIBLE);
        } else {
            tabBtnTransaction.setVisibility(View.GONE);
            tabXian4.setVisibility(View.GONE);
        }


        // The title text appears only once the app bar is fully collapsed and the header name has
        // scrolled away. Intermediate states leave it as it was.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitle.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setVisibility(View.VISIBLE);

                }
            }
        });

        getGameDetData();
    }


    /**
     * One handler for every clickable view. Both progress bars lead to DownOrOpenGame, and the tab
     * buttons map to pager indexes 0 to 3.
     */
    @OnClick({R.id.btn_back, R.id.btn_collect, R.id.btn_share, R.id.game_progressbar_much, R.id.game_progressbar, R.id.btn_down, R.id.btn_down_weiduan, R.id.tab_btn_det, R.id.tab_btn_gift, R.id.tab_btn_server, R.id.tab_btn_transaction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_collect:
                //收藏
                gameCollect();
                break;
            case R.id.btn_share:
                getShareUrl();
                break;
            case R.id.game_progressbar:
                DownOrOpenGame();
                break;
            case R.id.game_progressbar_much:
                DownOrOpenGame();
                break;
            case R.id.btn_down:
                //快速下载
                Intent intent2 = new Intent(GameDetActivity.this, MyGameActivity.class);
                // Opens MyGameActivity with the extra "pos" set to 1.
                intent2.putExtra("pos", 1);
                startActivity(intent2);
                break;
            case R.id.btn_down_weiduan:
                MCUtils.toBrowser(this, data.getMicro_url());
                break;
            case R.id.tab_btn_det:
                setTabStyle(0);
                break;
            case R.id.tab_btn_gift:
                setTabStyle(1);
                break;
            case R.id.tab_btn_server:
                setTabStyle(2);
                break;
            case R.id.tab_btn_transaction:
                setTabStyle(3);
                break;
        }
    }


    /**
     * 按钮点击
     */
    private void DownOrOpenGame() {
        // Both progress bars can be tapped before the detail response arrives, so a null data only
        // logs and returns.
        if (data == null) {
            MCLog.e(TAG, "data is null !");
            return;
        }

        // sdk_version "1" selects the download flow. Any other value is treated as an H5 game that
        // needs a logged-in user.
        if (!data.getSdk_version().equals("1")) {
            //H5游戏，跳转游戏加载页

            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(GameDetActivity.this, LoginActivity.class));
            } else {
                // Rejects a play_url that is null, empty or the literal text "null" before opening
                // the loader screen.
                if (null == data.getPlay_url() || data.getPlay_url().equals("") || data.getPlay_url().equals("null")) {
                    MCUtils.TS("进入游戏失败！游戏链接为空");
                    MCLog.e(TAG, "游戏链接为空");
                    return;
                }
                Intent intent = new Intent(GameDetActivity.this, LoadH5GameActivity.class);
                intent.putExtra("url", data.getPlay_url());
                startActivity(intent);
            }
        } else {
            // With no local record, play_url is used as the endpoint that returns the real
            // download address, and the same three empty checks guard it.
            DBGame game = SQLiteDbHelper.getGame(game_id);
            if (game == null) {
                //为null也需要做链接是否为空的判断
                if (null != data.getPlay_url() && !data.getPlay_url().equals("")  && !data.getPlay_url().equals("null")) {
                    getGameDowmUrl(null);
                } else {
                    MCLog.e(TAG, "下载链接为空");
                    MCUtils.TS("下载失败！下载链接为空");
                }
            } else {
                dbGame = game;
                MCLog.e("按钮状态", game.status + "");
                // The stored status picks the action. Statuses 0, 1, 5 and 6 start a download, 2
                // installs, 3 opens, and 4, 7 and 8 count as in progress and are paused.
                switch (game.status) {
                    case 0://未下载--进行下载
                    case 1: //等待中
                    case 5://下载失败
                    case 6://用户主动删除
                        // A failed download (5) fetches a fresh address through getGameDowmUrl.
                        // Statuses 0, 1 and 6 restart DownLoadService with the stored url and id.
                        if (game.status == 5) {
                            //需要重新请求url
                            getGameDowmUrl(game);
                        } else {
                            Intent intent2 = new Intent(this, DownLoadService.class);
                            intent2.putExtra("url", game.url);
                            intent2.putExtra("id", game.id);
                            startService(intent2);
                        }
                        break;
                    case 2: //已下载-->安装
                        // Installs the package file at the path derived from game_id, the same
                        // path onResume checks for existence.
                        MCUtils.installAPK(FileTools.getInstance().getGamePath(game_id));
                        break;
                    case 3: //已安装-->打开
                        MCUtils.OpenGame(game.packageName);
                        break;
                    case 4:
                    case 7:
                    case 8:
                        //暂停下载
                        Aria.download(this).load(game.url).stop();
                        gameProgressbarMuch.setText("继续下载");
                        break;
                }
            }
        }
    }


    /**
     * 获取游戏下载地址
     *
     * @param game 本地记录的游戏，没有则为null
     */
    private void getGameDowmUrl(DBGame game) {
        // Sends a GET to play_url itself. The response's GameUrlBean holds the actual address and
        // the game id used for the service.
        OkGo.<McResponse<GameUrlBean>>get(data.getPlay_url())
                .tag(GameDetActivity.this)
                .execute(new JsonCallback<McResponse<GameUrlBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameUrlBean>> response) {
                        GameUrlBean gameUrlBean = response.body().data;

                        String url = gameUrlBean.getUrl();
                        // Only the last four characters decide the route. An address ending in
                        // "game.apk" gives ".apk" and is downloaded in the app; any other ending
                        // opens in the browser.
                        String suffix = url.substring(url.length() - 4, url.length());
                        Log.i(TAG, "链接后缀：" + suffix);
                        if (suffix.equals(".apk")) {
                            Intent intent2 = new Intent(GameDetActivity.this, DownLoadService.class);
                            intent2.putExtra("url", gameUrlBean.getUrl());
                            intent2.putExtra("id", gameUrlBean.getGame_id());
                            startService(intent2);
                            // A new record starts at status 7, which onResume shows as "等待" with 0
                            // progress, and it is saved so later visits find it.
                            if (null == game) {
                                dbGame = new DBGame();
                                dbGame.status = 7;
                                dbGame.icon = data.getIcon();
                                dbGame.id = data.getId();
                                dbGame.name = data.getGame_name();
                                dbGame.url = gameUrlBean.getUrl();
                                SQLiteDbHelper.addGame(dbGame);
                            } else {
                                // An existing record gets the new url, so Aria callbacks for the
                                // new task key match dbGame.
                                game.url = gameUrlBean.getUrl();
                                dbGame = game;
                                SQLiteDbHelper.addGame(game);
                            }
                        } else {
                            MCUtils.toBrowser(GameDetActivity.this, url);
                        }


                    }

                    @Override
                    public void onError(Response<McResponse<GameUrlBean>> response) {
                        // A message is logged and shown only when the response carries an
                        // exception.
                        if (response.getException() != null) {
                            MCLog.e("获取下载地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    /**
     * 设置Tab样式
     *
     * @param type 0游戏详情，1游戏礼包，2开服信息，3交易
     */
    private void setTabStyle(int type) {
        // Moves the pager first, then bolds only the selected tab label and shows only its
        // underline.
        viewPager.setCurrentItem(type);
        switch (type) {
            case 0:
                tabBtnDet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTvGift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabBtnServer.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTvTransaction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tabXian1.setVisibility(View.VISIBLE);
                tabXian2.setVisibility(View.INVISIBLE);
                tabXian3.setVisibility(View.INVISIBLE);
                // tabXian4 stays GONE while the transaction tab is disabled, so a hidden tab never
                // regains space. Case 3 sets it VISIBLE with no such check.
                if (MCUtils.SMALL_ACCOUNT_IS_OPEN) {
                    tabXian4.setVisibility(View.INVISIBLE);
                } else {
                    tabXian4.setVisibility(View.GONE);
                }
                break;
            case 1:
                tabBtnDet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTvGift.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabBtnServer.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTvTransaction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tabXian1.setVisibility(View.INVISIBLE);
                tabXian2.setVisibility(View.VISIBLE);
                tabXian3.setVisibility(View.INVISIBLE);
                if (MCUtils.SMALL_ACCOUNT_IS_OPEN) {
                    tabXian4.setVisibility(View.INVISIBLE);
                } else {
                    tabXian4.setVisibility(View.GONE);
                }
                break;
            case 2:
                tabBtnDet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTvGift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabBtnServer.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTvTransaction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tabXian1.setVisibility(View.INVISIBLE);
                tabXian2.setVisibility(View.INVISIBLE);
                tabXian3.setVisibility(View.VISIBLE);
                if (MCUtils.SMALL_ACCOUNT_IS_OPEN) {
                    tabXian4.setVisibility(View.INVISIBLE);
                } else {
                    tabXian4.setVisibility(View.GONE);
                }
                break;
            case 3:
                tabBtnDet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTvGift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabBtnServer.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTvTransaction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tabXian1.setVisibility(View.INVISIBLE);
                tabXian2.setVisibility(View.INVISIBLE);
                tabXian3.setVisibility(View.INVISIBLE);
                tabXian4.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 获取游戏详情数据
     */
    private void getGameDetData() {
        // Fetches the game details by game_id. On success it stores them in data and redraws every
        // data-driven view.
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DET)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        // Stored before any view update, because the click handlers and onResume's
                        // callers read data.
                        data = response.body().data;


                        tvTitle.setText(data.getGame_name());
                        Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGame);
                        tvGameName.setText(data.getGame_name());
                        tvType.setText(data.getGame_type_name());
                        // Download games (sdk_version "1") show the package size. Others show the
                        // player count followed by "人在玩".
                        if (data.getSdk_version().equals("1")) {
                            tvSize.setText(data.getGame_size());
                        } else {
                            tvSize.setText(data.getPlay_num() + "人在玩");
                        }

                        // Badges appear only for counts above zero. Otherwise they stay GONE as
                        // set in initView.
                        if (data.getGameGiftCount() > 0) {
                            tvTabGiftNum.setVisibility(View.VISIBLE);
                            tvTabGiftNum.setText(String.valueOf(data.getGameGiftCount()));
                        }
                        if (data.getTradeCount() > 0) {
                            tvTabTransactionNum.setVisibility(View.VISIBLE);
                            tvTabTransactionNum.setText(String.valueOf(data.getTradeCount()));
                        }
                        //Tag标签
                        tagLabel.Clear();
                        List<String> strings = MCUtils.Separation(data.getGame_tag());
                        if (strings.size() > 0) {
                            ArrayList<GameLabel> list = new ArrayList<>();
                            // Only indexes 0 to 4 get a label, each with its fixed colour. A sixth
                            // tag or any later one is dropped.
                            for (int i = 0; i < strings.size(); i++) {
                                if (i == 0) {
                                    GameLabel gameLabel = new GameLabel();
                                    gameLabel.name = strings.get(i);
                                    gameLabel.backgroudColor = "#55ADF2";
                                    list.add(gameLabel);
                                }
                                if (i == 1) {
                                    GameLabel gameLabel = new GameLabel();
                                    gameLabel.name = strings.get(i);
                                    gameLabel.backgroudColor = "#FDC36A";
                                    list.add(gameLabel);
                                }
                                if (i == 2) {
                                    GameLabel gameLabel = new GameLabel();
                                    gameLabel.name = strings.get(i);
                                    gameLabel.backgroudColor = "#EF918E";
                                    list.add(gameLabel);
                                }
                                if (i == 3) {
                                    GameLabel gameLabel = new GameLabel();
                                    gameLabel.name = strings.get(i);
                                    gameLabel.backgroudColor = "#C697F6";
                                    list.add(gameLabel);
                                }
                                if (i == 4) {
                                    GameLabel gameLabel = new GameLabel();
                                    gameLabel.name = strings.get(i);
                                    gameLabel.backgroudColor = "#F08A5D";
                                    list.add(gameLabel);
                                }
                            }

                            tagLabel.setSize(10);
                            tagLabel.setData(list);
                        }

                        // Both discounts are checked in order, so when both are valid the
                        // first-charge text overwrites the other. For example, continue 8 and
                        // first 6 shows "6折".
                        if (MCUtils.effectiveDiscount(data.getFuli().getContinue_discount())) {
                            //续充折扣
                            llDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(data.getFuli().getContinue_discount() + "折");
                        }
                        if (MCUtils.effectiveDiscount(data.getFuli().getFirst_discont())) {
                            //首充折扣
                            llDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(data.getFuli().getFirst_discont() + "折");
                        }
                        // Collect status "0" means not favourited; any other value shows the
                        // cancel label and the selected icon.
                        if (data.getCollect_status().equals("0")) {
                            tvCollect.setText("收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collet_n);
                        } else {
                            tvCollect.setText("取消收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collect_s);
                        }
                        // The hint is hidden when sdk_version is "3" or xia_status is nonzero. In
                        // that case getMicro()==1 shows the alternate layout and any other value
                        // shows the progress bar. In every other case only the hint shows.
                        if (data.getSdk_version().equals("3") || data.getXia_status() != 0) {
                            tvDownHint.setVisibility(View.GONE);
                            //下载条是否跳转（0：继续下载 1：跳转到微端）
                            if (data.getMicro() == 1) {
                                llLayoutDown.setVisibility(View.VISIBLE);
                                gameProgressbarMuch.setVisibility(View.GONE);
                            } else {
                                llLayoutDown.setVisibility(View.GONE);
                                gameProgressbarMuch.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvDownHint.setVisibility(View.VISIBLE);
                            llLayoutDown.setVisibility(View.GONE);
                            gameProgressbarMuch.setVisibility(View.GONE);
                        }
                        // Download games call onResume directly so the bar reflects the local
                        // record now that data exists. Others just get a full "开始游戏" bar.
                        if (data.getSdk_version().equals("1")) {
                            onResume();
                        } else {
                            gameProgressbarMuch.setText("开始游戏");
                            gameProgressbarMuch.setProgress(100);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取游戏详情失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 收藏游戏
     */
    private void gameCollect() {
        // Needs the current collect_status, so a tap before the details load does nothing.
        if (data == null) {
            return;
        }
        OkGo.<McResponse<ArrayList>>post(HttpCom.GAME_Collect)
                .tag(this)
                .params("game_id", game_id)
                .params("status", data.getCollect_status().equals("0") ? 1 : 0)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ArrayList data1 = response.body().data;
                        // On success the local state and the UI flip from the pre-request value,
                        // without reading the response body.
                        if (data.getCollect_status().equals("0")) {
                            ToastUtils.showShortToast(GameDetActivity.this, "已收藏");
                            data.setCollect_status("1");
                            tvCollect.setText("取消收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collect_s);
                        } else {
                            ToastUtils.showShortToast(GameDetActivity.this, "已取消收藏");
                            data.setCollect_status("0");
                            tvCollect.setText("收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collet_n);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        if (response.getException() != null) {
                            MCLog.e("收藏接口失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 获取分享链接
     */
    private void getShareUrl() {
        // The share data is cached in MCUtils.shareBean, so only the first tap costs a request.
        // Later taps go straight to WebViewActivity.
        if (MCUtils.shareBean != null) {
            //跳转到分享界面
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", MCUtils.shareBean.getHome_url());
            startActivity(intent);
            return;
        }
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        ShareBean params = response.body().data;
                        MCUtils.shareBean = params;
                        //跳转到分享界面
                        Intent intent = new Intent(GameDetActivity.this, WebViewActivity.class);
                        intent.putExtra("url", params.getHome_url());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                    }
                });
    }


    //--------------------------------------下载监听-------------------------------------------
    @Download.onWait
    void onWait(DownloadTask task) {
        // Aria reports every task, so each callback ignores events whose key is not the tracked
        // record's url.
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
        gameProgressbarMuch.setText("等待");
        gameProgressbarMuch.setProgress(task.getPercent());
    }

    @Download.onPre
    protected void onPre(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
        gameProgressbarMuch.setText("准备");
        gameProgressbarMuch.setProgress(task.getPercent());
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
        //文件大小
        double len = task.getFileSize();
        //当前已下载大小
        double current = task.getCurrentProgress();
        // Percent is derived from bytes, with 0 when the size is unknown. For example, 9000 of
        // 2000000 gives 0.45, formatted ".45" and shown as "0.45%". Half of the file gives
        // "50.00%", and a size of 0 gives "0.00%".
        double baiDF = len > 0 ? current / len * 100 : 0;
        String format = df.format(baiDF);
        if (baiDF < 1) {
            gameProgressbarMuch.setText("0" + format + "%");
        } else {
            gameProgressbarMuch.setText(format + "%");
        }

        // Uses the same computed percent, not task.getPercent(), so the bar and its text agree.
        gameProgressbarMuch.setProgress((float) baiDF);
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }

    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
        // Same label that DownOrOpenGame sets when it pauses, so a paused task reads the same
        // however it stopped.
        gameProgressbarMuch.setText("继续下载");
        gameProgressbarMuch.setProgress(task.getPercent());
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
        // A cancelled task returns the bar to the initial full "下载游戏" state.
        gameProgressbarMuch.setText("下载游戏");
        gameProgressbarMuch.setProgress(100);
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }
        gameProgressbarMuch.setText("下载失败");
        gameProgressbarMuch.setProgress(100);
    }


    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (dbGame == null || !task.getKey().equals(dbGame.url)) {
            return;
        }

        // The label matches status 2, which DownOrOpenGame turns into an install.
        gameProgressbarMuch.setText("安装");
        gameProgressbarMuch.setProgress(100);
    }
    //--------------------------------------下载监听-------------------------------------------

    @Override
    protected void onResume() {
        // Rebuilds the bar from the local record each time the screen returns, and once more after
        // the detail response. Without a record it leaves the bar as it is.
        super.onResume();

        //如果本地有数据，就去改变按钮状态，否则就不去执行
        DBGame game = SQLiteDbHelper.getGame(game_id);
        if (game != null) {
            MCLog.e("数据不为空", "数据不为空");
            dbGame = game;
            switch (game.status) {
                case 0:
                case 6:
                    gameProgressbarMuch.setText("下载游戏");
                    gameProgressbarMuch.setProgress(100);
                    break;
                case 1: //等待中
                    // For status 1 the percent comes from Aria's unfinished task with the same
                    // key, so the bar does not jump back to full.
                    List<DownloadEntity> allNotCompleteTask1 = Aria.download(GameDetActivity.this).getAllNotCompleteTask();
                    for (int i = 0; i < allNotCompleteTask1.size(); i++) {
                        DownloadEntity entity = allNotCompleteTask1.get(i);
                        if (entity.getKey().equals(game.url)) {
                            gameProgressbarMuch.setProgress(entity.getPercent());
                        }
                    }
                    gameProgressbarMuch.setText("继续下载");
                    break;
                case 2: //已下载-->安装
                case 3://已安装-->打开
                    //判断程序是否存在
                    if (AppUtils.isAppInstalled(game.packageName)) {
                        game.status = 3;
                        SQLiteDbHelper.addGame(game);
                        gameProgressbarMuch.setProgress(100);
                        gameProgressbarMuch.setText("打开");
                    } else {
                        //判断有没有安装包
                        if (FileUtils.isFileExists(FileTools.getInstance().getGamePath(game_id))) {
                            game.status = 2;
                            SQLiteDbHelper.addGame(game);
                            gameProgressbarMuch.setProgress(100);
                            gameProgressbarMuch.setText("安装");
                            SQLiteDbHelper.addGame(game);
                        } else {
                            game.status = 6;
                            SQLiteDbHelper.addGame(game);
                            gameProgressbarMuch.setProgress(100);
                            gameProgressbarMuch.setText("下载游戏");
                        }
                    }
                    break;
                // Status 4 leaves the bar as initView or an earlier callback left it.
                case 4:
                    break;
                case 5://下载失败
                    gameProgressbarMuch.setText("下载失败");
                    gameProgressbarMuch.setProgress(100);
                    break;
                // Status 7 is the state a new record is saved with in getGameDowmUrl, so it shows
                // "等待" at 0.
                case 7:
                    gameProgressbarMuch.setText("等待");
                    gameProgressbarMuch.setProgress(0);
                    break;
                case 8:
                    //下载中，从数据库中拿进度，不然按钮会重置
                    List<DownloadEntity> allNotCompleteTask = Aria.download(GameDetActivity.this).getAllNotCompleteTask();
                    for (int i = 0; i < allNotCompleteTask.size(); i++) {
                        DownloadEntity entity = allNotCompleteTask.get(i);
                        if (entity.getKey().equals(game.url)) {
                            gameProgressbarMuch.setProgress(entity.getPercent());
                        }
                    }
                    gameProgressbarMuch.setText("准备");
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so a finished activity stops receiving Aria
        // events.
        Aria.download(this).unRegister();
    }

}
