/*
 * Shows a paged list of gifts in an expandable list with pull-to-refresh and load-more. limit is
 * the page number sent as "p", and gameType is sent as "sdk_version". Requesting page 1 cancels
 * this fragment's pending requests and empties the list, while later pages append to it. onResume
 * reloads when the login state changes or when MCUtils.otherPagerReceived is set. Switching the
 * title button changes gameType and reloads from page 1. The no-data view appears only when the
 * list is still empty after a response.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.HomeGiftAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.HomeGiftBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;

import java.util.ArrayList;

/**
 * 礼包
 */

public class HomeGiftFragment extends BaseFragment implements SyOrH5BtnInterface {

    private static final String TAG = "HomeGiftFragment";

    BtnTtitleView titleView;
    ExpandableListView evHomeGiftList;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    ImageView imgLine;

    /**
     * Holds "1" or "3" and is sent to the server as the sdk_version parameter.
     */
    private String gameType;//1:受游 3:H5

    private HomeGiftAdapter homeGiftAdapter;

    /**
     * The current page number, starting at 1. Load-more increments it before the request, and a
     * failed request decrements it again.
     */
    private int limit = 1;

    /**
     * The adapter holds this same list, so it is always changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    ArrayList<HomeGiftBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_home_gift;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG, "保存数据");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getInt returns 0 when the "aaa" key is absent.
        if (savedInstanceState != null) {
            MCLog.e(TAG, "恢复数据" + savedInstanceState.getInt("aaa"));
        }
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();

        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        titleView.setActivity(getActivity());
        titleView.setBackHide();
        titleView.setListener(this);
        titleView.setTitle("游戏礼包");

        tvNoData.setText("暂无礼包");

        // Uses the same mapping as the game hall: "2" becomes "3", and anything else becomes "1".
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "1";
        }

        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, which also clears the list in
                // getData.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 this requests p=3.
                limit++;
                getData();
            }
        });

        homeGiftAdapter = new HomeGiftAdapter(getActivity(), list);
        evHomeGiftList.setAdapter(homeGiftAdapter);

        evHomeGiftList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Copies the expanded state into the bean so the adapter can draw each group as
                // open or closed.
                list.get(i).isGroupExpand = true;
                homeGiftAdapter.notifyDataSetChanged();
            }
        });

        evHomeGiftList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                list.get(i).isGroupExpand = false;
                homeGiftAdapter.notifyDataSetChanged();
            }
        });

        // Records the login state when the view is created, so onResume can detect a later login
        // or logout.
        if (SQLiteDbHelper.getUser() != null)
            isLogin = true;

    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private boolean isLogin = false;

    @Override
    public void onResume() {
        super.onResume();

        // Only one branch runs per resume, tested in this order: new login, then the refresh flag,
        // then logout. If a login is detected while the flag is set, the flag stays true and the
        // next resume reloads again.
        if (!isLogin && SQLiteDbHelper.getUser() != null) {//登录状态
            isLogin = true;
            limit = 1;
            getData();
        } else if (MCUtils.otherPagerReceived) {//刷新数据
            MCUtils.otherPagerReceived = false;
            limit = 1;
            getData();
        } else if (isLogin && SQLiteDbHelper.getUser() == null) {//退出状态
            isLogin = false;
            limit = 1;
            getData();
        }

    }

    /**
     * Both branches reset to page 1 and refetch, so the list is rebuilt for the chosen type.
     */
    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        if (isSy) {
            gameType = "1";
            limit = 1;
            getData();
        } else {
            gameType = "3";
            limit = 1;
            getData();
        }

    }

    private void getData() {
        // For page 1, pending requests tagged with this fragment are cancelled so an older
        // response cannot append to the reset list. Then the list is cleared and the adapter
        // redrawn.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            homeGiftAdapter.notifyDataSetChanged();
        }

        OkGo.<McResponse<ArrayList<HomeGiftBean>>>post(HttpCom.GAME_GIFT)
                .tag(this)
                .params("sdk_version", gameType)
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<HomeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        // Both the refresh and load-more animations are stopped, whichever one
                        // started the request.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<HomeGiftBean> data = response.body().data;
                        // An empty page keeps the rows already loaded. The no-data view is shown
                        // only when nothing is loaded at all. For example, an empty page 3 after
                        // 20 rows leaves those 20 visible.
                        if (data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(data);
                            homeGiftAdapter.notifyDataSetChanged();
                        } else {
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // The page number is rolled back so the next load-more retries the same
                        // page. For example, if p=3 fails, limit drops to 2, and the next
                        // load-more asks for 3 again.
                        if (limit > 1) limit--;

                        if (response.getException() != null) {
                            MCLog.e("获取礼包列表失败", MCUtils.getErrorString(response));
                        }

                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
