/*
 * Shows a three-tab ranking screen: a ViewPager filled by GameRankingPagerAdapter under a
 * MagicIndicator tab strip. The screen also has a title bar and a placeholder view sized to the
 * status bar. onCreate binds the views first, then sets the status bar style and resizes imgLine
 * before configuring the title, pager and tabs. Tab taps move the pager, and page selections
 * animate the indicator through a FragmentContainerHelper. The title bar's mode switch reaches
 * SyOrH5BtnSwitch, which posts one BusUtils tag per mode.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.GameRankingPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.view.HomeTopTtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GameRankingActivity extends BaseActivity implements SyOrH5BtnInterface {

    /**
     * These view fields are null until ButterKnife.bind, and GameRankingActivity_ViewBinding
     * assigns them by layout id.
     */
    HomeTopTtitleView layoutTitle;
    MagicIndicator magicIndicator;
    ViewPager rankingPager;
    ImageView imgLine;
    /**
     * Tab labels read by getCount and getTitleView, so their count sets the number of titles.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    ArrayList<SimplePagerTitleView> titleArrView = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_ranking);
        // Binding comes before the status bar setup here and must precede the imgLine access
        // below, or getLayoutParams would be called on a null field.
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        StatusBarUtil.setLightStatusBar(this,true,true);
        // Stretch the placeholder line to the status bar height
        ViewGroup.LayoutParams linearParams = imgLine.getLayoutParams();
        linearParams.height = BarUtils.getStatusHeight(this);
        // Passing the params back through setLayoutParams makes the view request a new layout, so
        // the new height takes effect.
        imgLine.setLayoutParams(linearParams);
        layoutTitle.setTitle("排行榜");
        layoutTitle.setActivity(this);
        layoutTitle.setListener(this);
        // A limit of 2 with three pages keeps all three fragments alive. From the middle page,
        // pages 0 and 2 are each one step away.
        rankingPager.setOffscreenPageLimit(2);
        rankingPager.setAdapter(new GameRankingPagerAdapter(getSupportFragmentManager()));
        // Runs once, because each call adds three more labels to titleArr.
        initMagicIndicator();
    }

    /*******
     * 设置tab
     *******/
    private void  initMagicIndicator(){
        titleArr.add("精品榜");
        titleArr.add("热门榜");
        titleArr.add("新游榜");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colors are both font_hei, so title text keeps one color, and
                // only the indicator line marks the selected tab.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_hei));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.font_hei));
                simplePagerTitleView.setText(titleArr.get(index));
                // AdaptScreenUtils converts 15 pt to pixels, hence the pixel unit.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the first title selects page 0.
                        rankingPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(59));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                // This indicator color reads plain resources, so it does not follow the skin
                // through SkinCompatResources.
                indicator.setColors(getResources().getColor(R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A transparent no-argument ColorDrawable makes each divider an empty 52 pt gap. The three
        // titles get two such gaps.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(52);
            }
        });
        // The indicator moves only when handlePageSelected is called below, animated with a 2.0
        // overshoot for 300 ms.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        OvershootInterpolator mOvershootInterpolator = new OvershootInterpolator(2.0f);
        mFragmentContainerHelper.setInterpolator(mOvershootInterpolator);
        mFragmentContainerHelper.setDuration(300);
        rankingPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    /*****
     *  切换接口
     ******/
    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Each branch posts a single tag, notifying whichever subscribers are registered under it.
        if(isSy){
            BusUtils.post("RANKING_SY");
        }else {
            BusUtils.post("RANKING_H5");
        }
    }
}
