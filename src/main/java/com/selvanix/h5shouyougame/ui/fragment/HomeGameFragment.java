/*
 * Shows the game categories as a row of tabs over a ViewPager, with a fixed "全部游戏" tab first and
 * then one tab per category type name from the server. initView binds the views, registers with
 * BusUtils and picks the starting game_type. lazyLoad fetches the categories, and the success
 * callback builds the tabs and the indicator. A request to jump to a category can arrive through
 * BusMethod before or after loading; the typeName and isload fields let the callback apply a
 * request that arrived early.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.pager.GameGamePagerAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameTypeBean;
import com.selvanix.h5shouyougame.bean.GameTypeJump;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;
import com.selvanix.h5shouyougame.ui.view.GamePagerIndicator;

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
 * 游戏大厅
 */

public class HomeGameFragment extends BaseFragment implements SyOrH5BtnInterface {

    private static final String TAG = "HomeGameFragment";

    BtnTtitleView titleView;
    MagicIndicator magicIndicator;
    ViewPager gamePager;
    ImageView imgLine;

    private GameGamePagerAdapter pagerAdapter;

    /**
     * Tab titles: index 0 is always the fixed all-games label, and the category names follow in
     * the order the response lists them.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    private ArrayList<GameTypeBean> data;

    /**
     * Holds only "1" or "3". It starts from MCUtils.gameType in initView and changes only in
     * SyOrH5BtnSwitch.
     */
    private String game_type; //1:受游 3:H5

    /**
     * The most recent jump request from BusMethod. It is kept so that onSuccess can apply a
     * request made before the categories arrived.
     */
    private GameTypeJump typeName;
    /**
     * Set to true after the first successful category response, even when that response had no
     * categories. It stays false after errors.
     */
    boolean isload = false;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG, "保存数据");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroy.
        BusUtils.register(this);

        // Sizes the spacer image to the status bar height so the title sits below the status bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        titleView.setActivity(getActivity());
        titleView.setListener(this);
        titleView.setBackHide();
        titleView.setTitle("游戏大厅");
        pagerAdapter = new GameGamePagerAdapter(getChildFragmentManager());

        // A global value of "2" maps to "3" here, and any other value maps to "1". For example,
        // "2" gives "3" and "0" gives "1".
        if (MCUtils.gameType.equals("2")) {
            game_type = "3";
        } else {
            game_type = "1";
        }

    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        if (isSy) {
            game_type = "1";
            BusUtils.post("GAME_TYPE_SY");
        } else {
            game_type = "3";
            BusUtils.post("GAME_TYPE_H5");
        }
    }

    private void getData() {
        // The titles are reset before each request, so a repeated load does not append duplicate
        // labels after the fixed first tab.
        if (arrayList != null)
            arrayList.clear();

        arrayList.add("全部游戏");

        OkGo.<McResponse<ArrayList<GameTypeBean>>>post(HttpCom.GAME_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<GameTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        // The previous category list is emptied before the field points at the new
                        // response body.
                        if (data != null)
                            data.clear();

                        data = response.body().data;
                        // On a null or empty response no tabs are built and the pager gets no
                        // adapter, but isload is still set below.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++)
                                arrayList.add(data.get(i).getType_name());

                            initMagicIndicator();
                        }
                        isload = true;
                        // Applies a pending jump. Every title containing the name selects its
                        // index, and because the loop never stops early the last match wins. With
                        // titles ["全部游戏","卡牌","休闲卡牌"] and the name "卡牌", the pager ends on index
                        // 2.
                        if (typeName != null) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).contains(typeName.name)) {
                                    gamePager.setCurrentItem(i);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        if (response.getException() != null) {
                            // Errors are only logged. isload stays false, so later jumps record
                            // typeName and switch the type but do not select a tab.
                            MCLog.e("获取游戏分类失败", MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    private void initMagicIndicator() {
        // The offscreen limit equals the tab count, so every page stays alive once it has been
        // created.
        gamePager.setOffscreenPageLimit(arrayList.size());
        pagerAdapter.setTypeBeans(data);
        pagerAdapter.setListData(arrayList);
        gamePager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads arrayList live, so the count follows the current titles.
                return arrayList == null ? 0 : arrayList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(arrayList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));
                // The first tab gets 19pt of left padding instead of 12, which gives the tab row a
                // wider leading margin.
                if (index == 0)
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(19), 0, AdaptScreenUtils.pt2Px(12), 0);
                else
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(12), 0, AdaptScreenUtils.pt2Px(12), 0);

                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color and the indicator fill come from the skin resources, so they
                // follow the active skin. The normal color comes from plain resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the tab index, so tapping a title moves the pager to the
                        // matching page.
                        gamePager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GamePagerIndicator indicator = new GamePagerIndicator(context);
                indicator.setFillColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A no-argument ColorDrawable has color 0, which is transparent, so this divider only adds
        // a 2pt gap between the titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(2);
            }
        });

        // Links pager scrolling to the indicator so the selected tab follows the page.
        ViewPagerHelper.bind(magicIndicator, gamePager);
    }

    // 跳转到指定类型下的分类页
    public void BusMethod(GameTypeJump name) {
        // When the data is loaded and the type already matches, the tab is selected at once.
        // Otherwise the title button is flipped only if the type differs, SyOrH5BtnSwitch runs and
        // posts its event, and the tab is selected only if the data is loaded. For example, with
        // game_type "1", a request for "3" and isload true, the view switches to H5, game_type
        // becomes "3", GAME_TYPE_H5 is posted and the tab is selected. If the data is not loaded,
        // selection waits for onSuccess.
        typeName = name;

        if (isload && typeName.gameType.equals(game_type)) {
            SelectPager();
        } else {
            if (!typeName.gameType.equals(game_type)) titleView.SyOrH5View(typeName.gameType.equals("1"));
            SyOrH5BtnSwitch(typeName.gameType.equals("1"));
            if (isload) SelectPager();
        }

    }

    private void SelectPager() {
        // Uses the same matching as onSuccess: a substring match where the last matching title
        // wins.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).contains(typeName.name)) {
                gamePager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
