/*
 * Lists trial-play games in pages, with pull-to-refresh and load-more on a SmartRefreshLayout.
 * initView only wires the views and listeners; the first request comes from lazyLoad. getData
 * posts page limit as "p", appends the results to list and hands the whole list to the adapter. It
 * then chooses between the list and the empty-state layout based on the list's size.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.selvanix.h5shouyougame.adapter.HomeShiWanRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.HomeShiWanBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 试玩：试玩游戏赚平台币
 */
public class HomeShiWanFragment extends BaseFragment {
    private static final String TAG = "HomeShiWanFragment";
    ImageView imgLine;
    RecyclerView recyShiwan;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    private HomeShiWanRecyAdapter adapter;
    /**
     * One-based page number. A value of 1 means the held rows are dropped before the request is
     * sent.
     */
    private int limit = 1;
    private ArrayList<HomeShiWanBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_home_shiwan;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Stretches imgLine to the status bar's height in pixels, so it acts as a spacer for the
        // bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        tvNoData.setText("暂无试玩游戏");
        SmartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        SmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit++;
                getData();
            }
        });
        adapter = new HomeShiWanRecyAdapter(getActivity());
        recyShiwan.setAdapter(adapter);
    }

    /**
     * Loading starts here rather than in initView, so the list stays empty until the base class
     * calls lazyLoad.
     */
    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * 试玩游戏列表
     */
    private void getData() {
        // Rows are cleared before the request is sent, so a failed refresh ends with an empty list
        // and the empty-state layout.
        if (limit == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<HomeShiWanBean>>>post(HttpCom.TPLAY_LIST)
                .tag(this)
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<HomeShiWanBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HomeShiWanBean>>> response) {
                        // One callback serves both refresh and load-more, so both finish calls run
                        // every time.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<HomeShiWanBean> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                        }
                        // The full list is handed over on every success, even when the page was
                        // empty. Visibility is then recomputed from the list's size: any rows held
                        // show the list, and none shows the empty-state layout.
                        adapter.setListData(list);
                        layoutNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        SmartRefresh.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<HomeShiWanBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Undoes the load-more increment so the same page is requested next time,
                        // while page 1 stays at 1. Example: if page 3 fails, limit returns to 2.
                        if (limit > 1) limit--;
                        if (response.getException() != null) {
                            MCLog.e("获取试玩列表失败", MCUtils.getErrorString(response));
                        }
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
