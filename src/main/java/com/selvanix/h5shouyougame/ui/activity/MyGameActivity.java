/*
 * My Games screen with a collection tab and, unless MCUtils.gameType is "2", a download tab, shown
 * in a ViewPager under a MagicIndicator tab strip. The manage button starts a selection mode for
 * the current tab by posting a bus event chosen by tab index. The matching cancel event is posted
 * when the button is pressed again, when the page changes, or when BusMethod runs. managePos
 * remembers which tab is being managed, so the right cancel event goes out.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.GameCollectPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.tools.MCBus;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.GamePagerIndicator;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 我的游戏：收藏（0）和下载（1，"pos"），管理按钮切换多选删除
 */
public class MyGameActivity extends BaseActivity {

    @BindView(R.id.title)
    TtitleView title;
    @BindView(R.id.btn_manage)
    TextView btnManage;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Also the toggle state. Position 0 maps to the collect events and any other position to the
     * game events.
     */
    private int managePos = -1;//正在管理的页，-1 未管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_game);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        BusUtils.register(this);
        title.setTitle("我的游戏");

        titleArr.add("我的收藏");
        // The tab strip's count comes from titleArr, so with gameType "2" it shows one tab. The
        // pager's page count comes from its own adapter.
        if (!MCUtils.gameType.equals("2")) {
            titleArr.add("我的下载");
        }
        viewPager.setAdapter(new GameCollectPagerAdapter(getSupportFragmentManager()));
        // Any page change leaves manage mode, so the mode never carries over to the newly shown
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cancelManage();
            }
        });
        initMagicIndicator();
        // Start tab from the "pos" extra, default 0. It is set after the listener is added, and
        // cancelManage returns early here because nothing is being managed yet.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleArr.get(index));
                // 15 pt is converted to pixels for the adapted screen, which is why the unit
                // passed is pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // Resolved through the skin library, so a loaded skin can override the selected
                // color.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(MyGameActivity.this, R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GamePagerIndicator indicator = new GamePagerIndicator(context);
                indicator.setFillColor(SkinCompatResources.getColor(MyGameActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so scrolling and selection stay in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.btn_manage)
    public void onViewClicked(View view) {
        // A second press while managing exits the mode instead.
        if (managePos != -1) {
            cancelManage();
            return;
        }
        managePos = viewPager.getCurrentItem();
        btnManage.setText("取消");
        // Tab 0 gets the collect-manage event and any other tab the game-manage event;
        // cancelManage uses the same rule.
        BusUtils.post(managePos == 0 ? MCBus.MY_COLLECT_MANGER : MCBus.MY_GAME_MANGER);
    }

    /**
     * 退出管理
     */
    private void cancelManage() {
        // Returns early when nothing is being managed, so page changes outside manage mode post
        // nothing.
        if (managePos == -1) {
            return;
        }
        BusUtils.post(managePos == 0 ? MCBus.MY_COLLECT_CANCEL : MCBus.MY_GAME_CANCEL);
        // Reset only after posting, because the event choice reads managePos.
        managePos = -1;
        btnManage.setText("管理");
    }

    /**
     * 删除完成（BTN_DELETE）：退出管理
     */
    public void BusMethod() {
        cancelManage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
