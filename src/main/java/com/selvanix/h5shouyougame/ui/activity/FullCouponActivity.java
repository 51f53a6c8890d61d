/*
 * Shows a screen with three fixed coupon tabs, drawing a tab strip above a ViewPager whose pages
 * come from FullCouponPagerAdapter. onCreate inflates the layout, binds the views, attaches the
 * pager adapter and then builds the strip in initMagicIndicator. The strip and the pager are
 * linked by hand in both directions: tapping a title sets the pager's current item, and each page
 * selection is passed to a FragmentContainerHelper that animates the indicator line and is also
 * stored in pos. The back button closes the activity.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.FullCouponPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;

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

public class FullCouponActivity extends BaseActivity {
    /**
     * Tab titles, filled by initMagicIndicator; their count is what getCount reports, so each call
     * of that method appends three more entries.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Index of the last page reported by onPageSelected; it starts at 0, the same as the pager's
     * first item.
     */
    int pos = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_coupon);
        BarUtils.setStatusBarLightMode(this);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; the fields used on the next lines are null until this call.
        ButterKnife.bind(this);
        gameViewPager.setAdapter(new FullCouponPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // A title's list index is used directly as the pager item index on click, so this order
        // must match the page order of FullCouponPagerAdapter.
        titleArr.add("可领取");
        titleArr.add("可使用");
        titleArr.add("已失效");
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the selection changes.
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected colour is read through SkinCompatResources so it follows the active
                // skin, while the normal colour on the line above comes from plain resources.
                commonPagerTitleView.setSelectedColor(SkinCompatResources.getColor(FullCouponActivity.this, R.color.font_lan));
                commonPagerTitleView.setText(titleArr.get(index));
                // pt2Px turns 15pt into pixels, and the size is passed in the px unit so Android
                // does no further scaling.
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15f));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured by this listener, so each title
                        // opens its own page, for example the third title calls setCurrentItem(2).
                        gameViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the line keeps the fixed 62pt width set next instead of matching
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(62f));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2f));
                indicator.setColors(SkinCompatResources.getColor(FullCouponActivity.this, R.color.font_lan));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // 设置分隔线
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE puts dividers only between titles, so three titles get two gaps and
        // none at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing, so it works as an empty 62pt spacer
        // whose width comes from getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62f);
            }
        });
        // The helper is not attached to the pager, so it only moves the indicator when
        // handlePageSelected is called from the listener below.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Overshoot tension 2.0 makes the line pass the target tab slightly before settling, over
        // the 300 ms set next.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));// 设置滚动切换的效果
        fragmentContainerHelper.setDuration(300);
        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // Only btn_back is bound to this handler; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
