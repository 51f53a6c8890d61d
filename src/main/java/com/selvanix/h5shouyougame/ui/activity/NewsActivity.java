/*
 * Shows a titled screen whose ViewPager holds news pages, with a strip of four tab titles kept in
 * step with the pager. onCreate binds the views, hooks the title bar's switch to SyOrH5BtnSwitch,
 * installs NewsPagerAdapter and then builds the strip. Title clicks move the pager, and
 * ViewPagerHelper feeds pager scrolling back to the strip. The switch broadcasts a bus event
 * instead of changing pages itself.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.NewsPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;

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

public class NewsActivity extends BaseActivity implements SyOrH5BtnInterface {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.news_viewPager)
    ViewPager newsViewPager;
    @BindView(R.id.layout_title)
    BtnTtitleView layoutTitle;

    /**
     * Tab labels in display order; the title at index i selects pager page i.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("活动资讯");
        layoutTitle.setActivity(this);
        layoutTitle.setListener(this);
        // Keeps up to three pages on each side of the current one alive, instead of the default
        // one, so moving among the tabs does not rebuild them.
        newsViewPager.setOffscreenPageLimit(3);
        newsViewPager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Posts one of two bus tags, NEWS_SY or NEWS_H5, for subscribers of that tag to act on;
        // the pager itself is untouched.
        if (isSy) {
            BusUtils.post("NEWS_SY");
        } else {
            BusUtils.post("NEWS_H5");
        }
    }


    /**
     * titleArr is filled before setNavigator because getCount and getTitleView read it when the
     * strip builds its views.
     */
    private void initMagicIndicator() {
        titleArr.add("活动");
        titleArr.add("公告");
        titleArr.add("资讯");
        titleArr.add("攻略");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width by their getTitleWeight, which is 1
        // each and so gives equal shares, instead of letting the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleArr.get(index));
                // The 15pt size is already converted to pixels, hence the COMPLEX_UNIT_PX unit.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The normal colour comes from plain resources. The selected colour and the
                // indicator line go through SkinCompatResources, so they follow the active skin.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(NewsActivity.this, R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this title's position, so a click jumps to the page with the
                        // same number.
                        newsViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                linePagerIndicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                linePagerIndicator.setColors(SkinCompatResources.getColor(NewsActivity.this, R.color.font_lan));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Only the intrinsic width is overridden, so the drawable acts as a 33pt spacer between
        // neighbouring titles. With SHOW_DIVIDER_MIDDLE there is none before the first title or
        // after the last.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(33);
            }
        });
        // Forwards the pager's scroll and selection events to the strip, so the indicator line and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, newsViewPager);
    }
}
