/*
 * Points shop screen: it shows the user's points, pages the goods through a three-tab ViewPager
 * with a matching MagicIndicator tab bar, and performs exchanges. getPoint runs on every onResume
 * and stores the server's PointScaleBean, which the points-area click needs before it can open
 * ExchangePTBActivity. physicalExchange opens order confirmation. virtualExchange posts the
 * exchange directly, shows the returned code in a dialog, then refreshes the points. The fragment
 * registers with BusUtils in initView and unregisters in onDestroy.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.ShopPagerAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.PointRecordBean;
import com.selvanix.h5shouyougame.bean.PointScaleBean;
import com.selvanix.h5shouyougame.bean.PointTaskBean;
import com.selvanix.h5shouyougame.bean.ShopBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.ConfirmOrderActivity;
import com.selvanix.h5shouyougame.ui.activity.ExchangePTBActivity;
import com.selvanix.h5shouyougame.ui.dialog.ExchangeVirtualDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 积分商城
 */
public class HomeShopFragment extends BaseFragment {

    private static final String TAG = "HomeShopFragment";

    ImageView imgLine;
    TextView tvPoint;
    MagicIndicator magicIndicator;
    ViewPager shopPager;
    /**
     * Latest point data from the server. null means logged out or not yet loaded, and the points
     * click then does nothing.
     */
    private PointScaleBean pointScale;

    //与 ShopPagerAdapter 的三页对应：全部、虚拟物品(type 2)、实物(type 1)
    private final String[] titles = {"全部", "虚拟物品", "实物"};

    @Override
    protected int setContentView() {
        return R.layout.fm_home_shop;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Paired with the BusUtils.unregister call in onDestroy.
        BusUtils.register(this);
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        // With three pages, a limit of 3 keeps every page alive while switching tabs, so pages are
        // not recreated.
        shopPager.setOffscreenPageLimit(titles.length);
        shopPager.setAdapter(new ShopPagerAdapter(getChildFragmentManager()));
        initMagicIndicator();
        //点我的积分：积分兑换平台币
        ((View) tvPoint.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointScale == null) return;
                Intent intent = new Intent(getActivity(), ExchangePTBActivity.class);
                // Both values arrive as strings; parseInt throws NumberFormatException if either
                // one is empty or not an integer.
                intent.putExtra("bili", Integer.parseInt(pointScale.getRatio()));
                intent.putExtra("point", Integer.parseInt(pointScale.getShop_point()));
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing to load here; getPoint runs from onResume instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance updates after the user returns from an exchange or
        // order screen.
        getPoint();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));
                titleView.setNormalColor(getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager swipes; the title clicks above handle the other
        // direction.
        ViewPagerHelper.bind(magicIndicator, shopPager);
    }

    /**
     * 我的积分
     */
    private void getPoint() {
        // With no stored user, no request is made: the display shows 0 and pointScale is cleared,
        // which also disables the points click.
        if (SQLiteDbHelper.getUser() == null) {
            tvPoint.setText("0");
            pointScale = null;
            return;
        }
        OkGo.<McResponse<PointTaskBean>>post(HttpCom.SHOP_POINT)
                .tag(this)
                .execute(new JsonCallback<McResponse<PointTaskBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointTaskBean>> response) {
                        // getUser_point supplies both the displayed shop_point and the ratio that
                        // the points click reads later.
                        pointScale = response.body().data.getUser_point();
                        tvPoint.setText(pointScale.getShop_point());
                    }

                    @Override
                    public void onError(Response<McResponse<PointTaskBean>> response) {
                        // A failure is only logged; the previous text and pointScale are kept.
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    // 兑换实物：去确认订单
    public void physicalExchange(ShopBean bean) {
        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        // The whole ShopBean goes in the extra "shop", so it must be an extra-compatible type such
        // as Serializable or Parcelable.
        intent.putExtra("shop", bean);
        startActivity(intent);
    }

    // 兑换虚拟物品：直接兑换，弹出兑换码
    public void virtualExchange(ShopBean bean) {
        // Always exchanges one unit of the given good.
        OkGo.<McResponse<PointRecordBean>>post(HttpCom.SHOP_EXCHANGE)
                .tag(this)
                .params("good_id", bean.getId())
                .params("num", 1)
                .execute(new JsonCallback<McResponse<PointRecordBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointRecordBean>> response) {
                        PointRecordBean data = response.body().data;
                        // getGood_key becomes the dialog's text, and getPoint then fetches the
                        // balance again.
                        new ExchangeVirtualDialog(getActivity(), R.style.MyDialogStyle, data.getGood_key()).show();
                        getPoint();
                    }

                    @Override
                    public void onError(Response<McResponse<PointRecordBean>> response) {
                        // The error is logged and passed to MCUtils.TS only when the response
                        // carries an exception; otherwise nothing happens.
                        if (response.getException() != null) {
                            MCLog.e("兑换失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
