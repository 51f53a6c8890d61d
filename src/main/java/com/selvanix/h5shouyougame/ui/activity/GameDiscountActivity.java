/*
 * Shows a two-tab discount screen made of a ViewPager, filled by GameDiscountPagerAdapter, and a
 * MagicIndicator tab strip kept in step with it. onCreate first inflates the layout and binds the
 * view fields through ButterKnife. It then sets up the title bar and pager and finally builds the
 * tab strip in initMagicIndicator. Tapping a tab moves the pager, and each page selection animates
 * the indicator through a FragmentContainerHelper. The title bar calls back into SyOrH5BtnSwitch,
 * which posts a pair of BusUtils tags chosen by the boolean.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.GameDiscountPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;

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

import skin.support.content.res.SkinCompatResources;

public class GameDiscountActivity extends BaseActivity implements SyOrH5BtnInterface {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, where
     * GameDiscountActivity_ViewBinding assigns them by layout id.
     */
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;
    /**
     * Tab labels. getCount returns its size and getTitleView reads it by index, so its size sets
     * the number of titles.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Index of the selected page, written in onPageSelected. It starts at 0, the pager's first
     * page.
     */
    int pos = 0;
    BtnTtitleView titleBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_discount);
        BarUtils.setStatusBarLightMode(this);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        // It must also come before the calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        titleBtn.setActivity(this);
        // Registers this activity as the SyOrH5BtnInterface that the title view calls.
        titleBtn.setListener(this);
        titleBtn.setTitle("折扣返利");
        gameViewPager.setAdapter(new GameDiscountPagerAdapter(getSupportFragmentManager()));
        // Runs once the pager has its adapter. It appends to titleArr, so a second call would
        // duplicate every label.
        initMagicIndicator();
    }

    /*******
     * 设置tab
     *******/
    private void  initMagicIndicator(){
        titleArr.add("充值折扣");
        titleArr.add("充值返利");
        // CommonNavigator asks the adapter below for one title view per index from 0 to getCount
        // minus 1, plus one shared indicator.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color comes from SkinCompatResources, so it follows the active
                // skin. The normal color above reads plain resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(GameDiscountActivity.this,R.color.font_lan));
                simplePagerTitleView.setText(titleArr.get(index));
                // The size is given in pixels, converted from 15 pt by AdaptScreenUtils, so
                // COMPLEX_UNIT_PX is the matching unit.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the parameter captured by this listener, so tapping the second
                        // title selects page 1.
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 62 pt width set next, not at the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(62));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(GameDiscountActivity.this,R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE places a divider only between titles, so two tabs get exactly one
        // gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A no-argument ColorDrawable has color 0 and is transparent. Each divider is therefore an
        // invisible gap whose width comes only from getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });
        // The helper animates the indicator to a new position. It is fed only from onPageSelected
        // below, so a swipe moves the line once the new page is selected, not while dragging.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // A tension of 2.0 makes the line run past its target and settle back, over the 300 ms set
        // next.
        OvershootInterpolator mOvershootInterpolator = new OvershootInterpolator(2.0f);
        mFragmentContainerHelper.setInterpolator(mOvershootInterpolator);
        mFragmentContainerHelper.setDuration(300);
        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                pos = position;
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });
    }


    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Each branch posts its two tags in turn, so any subscriber registered under either tag
        // hears the same switch.
        if(isSy){
            BusUtils.post("GAME_DISCOUNT_SY_DIS");
            BusUtils.post("GAME_DISCOUNT_SY_FL");
        }else {
            BusUtils.post("GAME_DISCOUNT_H5_DIS");
            BusUtils.post("GAME_DISCOUNT_H5_FL");
        }
    }

}
