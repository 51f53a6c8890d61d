/*
 * Shows the user's shop exchange orders as a paged list with pull-to-refresh and load-more. Both
 * gestures change the page number in limit and call getData. getData empties listData first when
 * limit is 1, posts page limit as "p", then appends the result to listData, which is the list the
 * adapter was built on. When a request ends with no rows held, the empty-state layout replaces the
 * refresh layout.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.ShopOrderRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.PointRecordBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 商城订单（兑换记录）
 */
public class ShopOrderActivity extends BaseActivity {

    TtitleView layoutTitle;
    RecyclerView recyOrder;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * One-based page number sent as "p". A value of 1 means a fresh load that clears the existing
     * rows.
     */
    private int limit = 1;
    private ShopOrderRecyAdapter orderRecyAdapter;
    private ArrayList<PointRecordBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_order);
        BarUtils.setStatusBarLightMode(this);
        // Must run after setContentView, because the binding looks up its views in the layout that
        // was just set. It must also run before any bound field such as layoutTitle is used.
        ButterKnife.bind(this);
        layoutTitle.setTitle("商城订单");
        tvNoData.setText("暂无订单");

        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter footer = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so getData drops the rows already shown before it
                // asks again.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // limit is advanced before the request is sent. onError steps it back, so the next
                // load-more asks for the same page again.
                limit++;
                getData();
            }
        });
        orderRecyAdapter = new ShopOrderRecyAdapter(listData, this);
        recyOrder.setAdapter(orderRecyAdapter);

        getData();
    }

    private void getData() {
        // The list is cleared before the request goes out. A failed refresh therefore leaves the
        // list empty, and onError then shows the empty-state layout.
        if (limit == 1) {
            listData.clear();
            orderRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<PointRecordBean>>>post(HttpCom.SHOP_ORDER).tag(this)
                .params("p", limit)
                .execute(new JsonCallback<McResponse<ArrayList<PointRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                        // Both finish calls run on every reply, because the same callback serves
                        // refresh and load-more.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<PointRecordBean> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            listData.addAll(data);
                            orderRecyAdapter.notifyDataSetChanged();
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                        } else if (listData.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Example: load-more from page 2 raises limit to 3; if that request fails,
                        // limit drops back to 2. Page 1 is never lowered to 0.
                        if (limit > 1) limit--;
                        if (response.getException() != null) {
                            MCLog.e("获取商城订单失败", MCUtils.getErrorString(response));
                        }
                        if (listData.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
