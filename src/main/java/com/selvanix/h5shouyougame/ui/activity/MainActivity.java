/*
 * Hosts the main screen: a pager whose page is chosen by five bottom buttons, each switch
 * repainting every tab icon and label so only the chosen one looks selected. At start it follows
 * an optional launch advertisement, shows either the privacy dialog or an advertisement dialog,
 * and asks the server for a newer version. Two handlers share the list field: handler scans once
 * for stored games whose downloads never finished, and mhandler then starts a download service for
 * them one at a time. Pressing back twice within two seconds ends the process.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.MainPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.AppBean;
import com.selvanix.h5shouyougame.bean.CheckUpAppBean;
import com.selvanix.h5shouyougame.db.DBGame;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.service.DownLoadService;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.dialog.AdvertiseDialog;
import com.selvanix.h5shouyougame.ui.dialog.PrivacyPolicyDialog;
import com.selvanix.h5shouyougame.ui.dialog.UpdataAppDialog;
import com.selvanix.h5shouyougame.ui.view.NoSlidePager;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.pager_NoSlide)
    NoSlidePager pagerNoSlide;
    @BindView(R.id.btn_home)
    RelativeLayout btnHome;
    @BindView(R.id.btn_game)
    RelativeLayout btnGame;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.img_game)
    ImageView imgGame;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.btn_shop)
    RelativeLayout btnShop;
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.btn_my)
    RelativeLayout btnMy;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.img_tab)
    ImageView imgTab;
    /**
     * Queue of stored games whose downloads get restarted; handler builds it and mhandler takes
     * games from its front, so it stays null until handler has found unfinished tasks.
     */
    private ArrayList<DBGame> list;
    /**
     * Taken from the launching intent's "pid" extra, 0 when absent; onKeyDown kills this process
     * id along with the app's own.
     */
    private int pid;

    /**
     * Runs from the single delayed message posted in onCreate and ignores that message's contents.
     * It pairs each incomplete download task with the stored games whose url equals the task key
     * and whose status is 4, 7 or 8, then hands off to mhandler with what = 2 if any game matched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<DBGame> games = SQLiteDbHelper.getAllGame();
            // A null or empty task list only logs that nothing is pending and leaves list as it
            // was.
            List<DownloadEntity> tasks = Aria.download(this).getAllNotCompleteTask();
            if (null != tasks && tasks.size() != 0) {
                // A fresh list replaces any earlier queue, but only when at least one task exists.
                list = new ArrayList();
                for (int i = 0; i < tasks.size(); i++) {
                    DownloadEntity entity = tasks.get(i);
                    for (int j = 0; j < games.size(); j++) {
                        DBGame temp = games.get(j);
                        // Every stored game is checked against every task, so two stored games
                        // with the same url both join the queue.
                        if (temp.url.equals(entity.getKey())) {
                            if (temp.status == 4 || temp.status == 7 || temp.status == 8) {
                                list.add(temp);
                            }
                        }
                    }
                }

                // Logs how many games were queued before deciding whether to start any.
                MCLog.w(TAG, "有" + list.size() + "个未完成的下载");
                if (list.size() > 0) {
                    Message downMsg = new Message();
                    downMsg.what = 2;
                    mhandler.sendMessage(downMsg);
                }
            } else {
                MCLog.w(TAG, "没有未完成的下载");
            }
        }
    };

    /**
     * Message 3 selects the shop tab for GoShop; every other code starts the next queued download.
     * Example with three queued games: what = 2 starts the first and posts 1 after 2000 ms, each 1
     * starts the next and posts another 1 after 1000 ms, and the 1 that finds the list empty posts
     * nothing, which ends the chain.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // Mirrors the shop case of onViewClicked, so a change to one tab's look must
                    // be made in both places.
                    pagerNoSlide.setCurrentItem(3, false);
                    imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                    imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                    imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                    imgShop.setBackgroundResource(R.mipmap.home_btn_shop_s);
                    imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                    tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                    tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                    tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                    tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
                    tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                    break;
                default:
                    // start the queued downloads one after another
                    if (list.size() != 0) {
                        DBGame temp = list.get(0);
                        // Taking the head off the queue before starting it keeps the next message
                        // from starting the same game again.
                        list.remove(0);
                        Intent it = new Intent(MainActivity.this, DownLoadService.class);
                        it.putExtra("url", temp.url);
                        it.putExtra("id", temp.id);
                        // DownLoadService receives the game's url and id as extras.
                        startService(it);

                        // Only the first start, reached through what = 2, waits 2 seconds before
                        // the next; later starts wait 1 second.
                        if (msg.what == 2) {
                            mhandler.sendEmptyMessageDelayed(1, 2000);
                        } else {
                            mhandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;

            }

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Binding must come before anything below touches the view fields.
        ButterKnife.bind(this);
        BusUtils.register(this);
        //状态栏透明
        BarUtils.setTranslucentStatus2(this);
        //状态栏亮色模式，设置状态栏黑色文字、图标
        StatusBarUtil.setLightStatusBar(this, true,
                true);
        Intent intent = getIntent();
        if (intent != null) {
            // An advertisement from the launch screen may come in the intent. Content type "1"
            // opens its url in WebViewActivity, "3" passes the url field as a game id to
            // GameDetActivity, and any other type does nothing here.
            AppBean.APPSTARTADVBean startAdv = (AppBean.APPSTARTADVBean) intent.getSerializableExtra("StartAdv");
            if (startAdv != null) {
                if (startAdv.getContent_type().equals("1")) {
                    Intent it = new Intent(this, WebViewActivity.class);
                    it.putExtra("url", startAdv.getUrl());
                    startActivity(it);
                }
                if (startAdv.getContent_type().equals("3")) {
                    Intent it = new Intent(this, GameDetActivity.class);
                    it.putExtra("game_id", startAdv.getUrl());
                    startActivity(it);
                }
            }
            // The pid extra is read whether or not an advertisement was present.
            pid = intent.getIntExtra("pid", 0);
        }

        // Keeps up to four pages on either side of the current one, which covers all five tab
        // indices 0 to 4 used below.
        pagerNoSlide.setOffscreenPageLimit(4);
        // The adapter supplies the pages addressed by those indices; the unfinished-download scan
        // that follows is delayed 2.5 seconds and runs on the main thread through handler.
        pagerNoSlide.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        //自动下载之前未完成的任务
        handler.sendEmptyMessageDelayed(1, 2500);

        // The stored agreement flag chooses the privacy dialog; only when it is not set is the
        // advertisement dialog shown, and then only if MCUtils.APP_ADVERTISE is non-empty, so the
        // two never appear together.
        boolean isFrist = SharedPreferencesUtils.getShowAgreement(this);
        if (isFrist){
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this, R.style.MyDialogStyle);
            dialog.show();
        }else{
            if (!TextUtils.isEmpty(MCUtils.APP_ADVERTISE)){
            AdvertiseDialog dialog = new AdvertiseDialog(this, R.style.MyDialogStyle);
            dialog.show();
            }
        }

            // The version check runs on every creation, whichever dialog was shown.
            checkVersion();

    }

    /**
     * Each button selects its page index (home 0, game 1, gift 2, shop 3, my 4) with no animation,
     * shows the _s icon for that tab and _n for the rest, and colours its label font_lan and the
     * others font_hui. Colours come through SkinCompatResources so the active skin supplies them.
     */
    @OnClick({R.id.btn_home, R.id.btn_game, R.id.btn_gift, R.id.btn_shop, R.id.btn_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                pagerNoSlide.setCurrentItem(0, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_s);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                break;
            case R.id.btn_game:
                pagerNoSlide.setCurrentItem(1, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_s);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                break;
            case R.id.btn_gift:
                pagerNoSlide.setCurrentItem(2, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_s);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                break;
            case R.id.btn_shop:
                pagerNoSlide.setCurrentItem(3, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_s);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                break;
            case R.id.btn_my:
                pagerNoSlide.setCurrentItem(4, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_s);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
                break;
        }
    }

    /**
     * Defers the shop switch by 150 ms through mhandler message 3 instead of switching at once.
     */
    public void GoShop() {
        mhandler.sendEmptyMessageDelayed(3, 150);
    }

    /**
     * Same effect as tapping the home button.
     */
    public void GoHome() {
        pagerNoSlide.setCurrentItem(0, false);
        imgHome.setBackgroundResource(R.mipmap.home_btn_home_s);
        imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
        imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
        imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
        imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
        tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
        tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
        tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
        tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
        tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
    }

    /**
     * Same effect as tapping the game button.
     */
    public void GoGame() {
        pagerNoSlide.setCurrentItem(1, false);
        imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
        imgGame.setBackgroundResource(R.mipmap.home_btn_game_s);
        imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
        imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
        imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
        tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
        tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_lan));
        tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
        tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
        tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this,R.color.font_hui));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Dropping pending messages stops a queued scan or download start from running after the
        // screen is gone; cancelTag drops the version request, which was tagged with this
        // activity.
        handler.removeCallbacksAndMessages(null);
        mhandler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }



    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always just shows the hint.
     */
    private long exitTime;
//连续按两次退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats from a held key are ignored. Example: a press at t = 10000 ms shows the hint and
        // stores 10000; a press at 11500 is 1500 ms later, within 2000, so it kills the process; a
        // press at 13000 would instead show the hint again. Back is always consumed, so the
        // default handling never finishes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MCUtils.TS("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                  android.os.Process.killProcess(pid);
                  android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts sdk_version=1 to the version endpoint and, when the returned APP_VERSION parsed as an
     * integer exceeds the installed version code, shows the update dialog with the returned bean.
     * A missing body or data, or a non-numeric version, throws inside the try and is only logged.
     */
    private void checkVersion() {
        OkGo.<McResponse<CheckUpAppBean>>post(HttpCom.CHECK_VERSION)
                .tag(this)
                .params("sdk_version", "1")
                .execute(new JsonCallback<McResponse<CheckUpAppBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CheckUpAppBean>> response) {
                        try {
                            CheckUpAppBean bean = response.body().data;
                            int version = Integer.valueOf(bean.getAPP_VERSION());
                            if (version > MCUtils.getVersionCode(MainActivity.this)) {
                                Log.i(TAG, "发现新版本!");
                                UpdataAppDialog dialog = new UpdataAppDialog(MainActivity.this, R.style.MyDialogStyle, bean);
                                dialog.show();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<CheckUpAppBean>> response) {

                    }
                });
    }
}
