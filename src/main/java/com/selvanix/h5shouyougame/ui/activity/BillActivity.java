/*
 * Shows a bill screen with three category buttons above a two-tab pager whose tab strip is a
 * MagicIndicator. onCreate inflates the layout, binds the views, attaches BillPagerAdapter and
 * builds the tab strip. The strip and the pager stay in step in two ways: a title click sets the
 * pager item, and a page listener moves the indicator. Tapping a category button, or starting with
 * inputType 3, posts a BusUtils tag naming that category. It also restyles the buttons so only the
 * chosen one shows its selected icon and dark text. The pager tabs and the category buttons change
 * state independently of each other.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.BillPagerAdapter;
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

/**
 * 账单明细
 */
public class BillActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind through BillActivity_ViewBinding; they are null before bind and
     * again after unbind.
     */
    RelativeLayout btnBack;
    ImageView imgPtb;
    TextView tvPtb;
    RelativeLayout btnPtb;
    ImageView imgBindPtb;
    TextView tvBindPtb;
    RelativeLayout btnBindPtb;
    ImageView imgPoint;
    TextView tvPoint;
    RelativeLayout btnPoint;
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;

    /**
     * Tab titles. initMagicIndicator appends to this list, so it must run only once, or the titles
     * repeat and getCount grows.
     */
    ArrayList<String> titleArr=new ArrayList<>();
    private BillPagerAdapter billPagerAdapter;

    /**
     * Read from the launching intent, with 0 when the extra is missing; only the value 3 is acted
     * on here.
     */
    private int inputType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill);
        BarUtils.setStatusBarLightMode(this);
        // Must follow setContentView, because the binding looks up views in the inflated layout
        // and throws if a required one is missing.
        ButterKnife.bind(this);

        inputType=getIntent().getIntExtra("inputType",0);

        billPagerAdapter =new BillPagerAdapter(getSupportFragmentManager());
        // Pages within two positions of the current one stay attached instead of being destroyed
        // when scrolled away.
        gameViewPager.setOffscreenPageLimit(2);
        gameViewPager.setAdapter(billPagerAdapter);

        initMagicIndicator();

        // Only the styling is done inline here; the bus post for this case is delayed below.
        if (inputType == 3) { //inputType 为 3 时直接显示积分明细
            imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_n);
            imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_n);
            imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_s);
            tvPtb.setTextColor(getResources().getColor(R.color.font_999999));
            tvBindPtb.setTextColor(getResources().getColor(R.color.font_999999));
            tvPoint.setTextColor(getResources().getColor(R.color.font_hei));

            // The Handler is created on the main thread, so the post runs there 300 ms later,
            // after onCreate has returned, not during it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BusUtils.post("BILL_POINT");
                }
            }, 300);
        }
    }

    /**
     * Builds the tab strip. A CommonNavigator adapter makes one colour-changing title for each
     * entry in titleArr, plus a fixed-width underline. A FragmentContainerHelper animates that
     * underline whenever the pager reports a new page.
     */
    private void initMagicIndicator() {

        titleArr.add("收入");
        titleArr.add("支出");


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected colour as
                // the page scrolls, rather than switching at once.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Colours are read through SkinCompatResources, so they follow the active skin
                // instead of the base resources.
                titleView.setNormalColor(SkinCompatResources.getColor(BillActivity.this, R.color.font_hei));
                titleView.setSelectedColor(SkinCompatResources.getColor(BillActivity.this, R.color.font_lan));
                titleView.setText(titleArr.get(index));
                titleView.setTextSize(15);
                // index is final and captured per title, so each listener opens its own page;
                // tapping the second title calls setCurrentItem(1).
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width, 50 pt converted to pixels, instead
                // of sizing it to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(50));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(BillActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE places dividers only between titles, so two titles get one 62 pt gap
        // and no gap at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The override supplies the divider's intrinsic width, which the LinearLayout uses as the
        // spacing between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // OvershootInterpolator with tension 2.0 makes the underline pass its target slightly and
        // settle back within the 300 ms duration.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // pos records the last selected page; it stays 0 until the first page change.
                pos = position;
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }

    int pos=0;

    /**
     * The binding routes clicks on the back button and the three category buttons here. Each
     * category case posts its own bus tag. It then gives the chosen button its selected icon and
     * font_hei text, while the other two get their normal icons and font_999999. The three cases
     * differ only in which button is the chosen one.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ptb:
                BusUtils.post("BILL_PTB");
                imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_s);
                imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_n);
                imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_n);
                tvPtb.setTextColor(getResources().getColor(R.color.font_hei));
                tvBindPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvPoint.setTextColor(getResources().getColor(R.color.font_999999));
                break;
            case R.id.btn_bind_ptb:
                BusUtils.post("BILL_BIND_PTB");
                imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_n);
                imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_s);
                imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_n);
                tvPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvBindPtb.setTextColor(getResources().getColor(R.color.font_hei));
                tvPoint.setTextColor(getResources().getColor(R.color.font_999999));
                break;
            case R.id.btn_point:
                BusUtils.post("BILL_POINT");
                imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_n);
                imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_n);
                imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_s);
                tvPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvBindPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvPoint.setTextColor(getResources().getColor(R.color.font_hei));
                break;
        }
    }

}
