/*
 * Hosts the top-up screen: a ViewPager filled by PayPagerAdapter, with a MagicIndicator tab strip
 * whose labels come from titleArr. initMagicIndicator builds a CommonNavigator whose adapter makes
 * one color-changing title view per label and a single line indicator. ViewPagerHelper then links
 * the strip and the pager: swipes move the strip, and tapping a title at index i selects pager
 * page i.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.PayPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 充值中心：平台币充值、折扣充值
 */
public class PayCenterActivity extends BaseActivity {

    TtitleView layoutTitle;
    MagicIndicator magicIndicator;
    ViewPager payViewPager;

    /**
     * Tab labels, where index i labels and selects pager page i; each call to initMagicIndicator
     * appends the two labels again.
     */
    ArrayList<String> titleArr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_center);
        BarUtils.setStatusBarLightMode(this);
        // Must come after setContentView and before layoutTitle or payViewPager is used.
        ButterKnife.bind(this);
        layoutTitle.setTitle("充值中心");

        payViewPager.setAdapter(new PayPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        titleArr.add("平台币充值");
        titleArr.add("折扣充值");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls between pages.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Colors are read through SkinCompatResources so they follow the active skin.
                titleView.setNormalColor(SkinCompatResources.getColor(PayCenterActivity.this, R.color.font_hei));
                titleView.setSelectedColor(SkinCompatResources.getColor(PayCenterActivity.this, R.color.font_lan));
                titleView.setText(titleArr.get(index));
                // index is final, so each title's listener selects its own page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 2 pt line height, converted to pixels for the current screen adaptation.
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(PayCenterActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's page-change events to the indicator; the title clicks above drive
        // the opposite direction through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, payViewPager);
    }
}
