/*
 * Shows one of three transaction histories (platform coin, bound platform coin, points) in a
 * RecyclerView with pull-to-refresh and no paging. ButterKnife injects the views in initView.
 * DataType records which history is current, so a pull refresh reloads that same history. Each
 * loader sets the heading, stores its DataType, and posts to its own endpoint with a "type" value
 * taken from the type field. On success it installs a new adapter and shows or hides the empty
 * layout. lazyLoad fetches only for DataType 1; for 2 and 3 it only sets the heading, so those
 * lists load only when billBindPtb or billPoint is called.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.BillRecyAdapter;
import com.selvanix.h5shouyougame.adapter.PointRecordRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.PTBRecordBean;
import com.selvanix.h5shouyougame.bean.PointRecordBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class BillFragment extends BaseFragment {

    private static final String TAG = "BillFragment";
    /**
     * These view fields are filled by BillFragment_ViewBinding during ButterKnife.bind and are
     * null before initView.
     */
    RecyclerView gameRecy;

    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    TextView tvType;

    /**
     * 0 versus any other value picks the request parameter: "1" or "2" for coin records, "2" or
     * "3" for points; it is also passed to the adapters.
     */
    private int type;

    /**
     * Must be called before a loader runs for the first request to use it.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_bill;
    }

    @Override
    protected void initView(View v) {
        // Paired with BusUtils.unregister in onDestroy.
        BusUtils.register(this);
        // Binding must come before the view fields below are used.
        ButterKnife.bind(this, v);
        tvNoData.setText("暂无记录");

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        // Load-more is off; each response replaces the whole list.
        SmartRefresh.setEnableLoadMore(false);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any DataType other than 1 or 2 reloads the points history.
                if (DataType == 1) {
                    billPtb();
                } else if (DataType == 2) {
                    billBindPtb();
                } else {
                    billPoint();
                }

            }
        });
    }

    //1平台币 2绑定 3积分
    private int DataType = 1;

    @Override
    protected void lazyLoad() {
        // Only case 1 sends a request; cases 2 and 3 set the heading and leave the list empty
        // until the matching loader is called.
        switch (DataType) {
            case 1:
                tvType.setText("平台币");
                billPtb();
                break;
            case 2:
                tvType.setText("绑定平台币");
                break;
            case 3:
                tvType.setText("积分");
                break;
        }
    }

    /**
     * 平台币流水记录
     */
    public void billPtb() {
        tvType.setText("平台币");
        // Stored before the request so that a later pull refresh repeats this history.
        DataType = 1;
        OkGo.<McResponse<ArrayList<PTBRecordBean>>>post(HttpCom.USER_BalanceRecord).tag(this)
                .params("type", type == 0 ? "1" : "2")
                .execute(new JsonCallback<McResponse<ArrayList<PTBRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PTBRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        ArrayList<PTBRecordBean> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            // A new adapter is built for each response instead of updating the old
                            // one.
                            gameRecy.setAdapter(new BillRecyAdapter(data, getActivity(), type));
                            layoutNodata.setVisibility(View.GONE);

                        } else {
                            // An adapter with a null list leaves the RecyclerView empty while the
                            // no-data layout is shown.
                            gameRecy.setAdapter(new BillRecyAdapter(null, getActivity(), type));
                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PTBRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        // Only this loader shows the no-data layout on a failed request; the other
                        // two leave the current list on screen.
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                            layoutNodata.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    /**
     * 绑定平台币流水记录
     */
    public void billBindPtb() {
        tvType.setText("绑定平台币");

        DataType = 2;
        OkGo.<McResponse<ArrayList<PTBRecordBean>>>post(HttpCom.USER_BindBalanceRecord).tag(this)
                .params("type", type == 0 ? "1" : "2")
                .execute(new JsonCallback<McResponse<ArrayList<PTBRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PTBRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        ArrayList<PTBRecordBean> data = response.body().data;

                        if (data != null && data.size() > 0) {
                            gameRecy.setAdapter(new BillRecyAdapter(data, getActivity(), type));
                            layoutNodata.setVisibility(View.GONE);
                        } else {
                            gameRecy.setAdapter(new BillRecyAdapter(null, getActivity(), type));
                            layoutNodata.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PTBRecordBean>>> response) {
                        SmartRefresh.finishRefresh();

                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }

                    }
                });
    }

    /**
     * 积分流水记录
     */
    public void billPoint() {
        tvType.setText("积分");
        DataType = 3;
        OkGo.<McResponse<ArrayList<PointRecordBean>>>post(HttpCom.USER_POINTRecord).tag(this)
                .params("type", type == 0 ? "2" : "3")
                .execute(new JsonCallback<McResponse<ArrayList<PointRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                        SmartRefresh.finishRefresh();

                        ArrayList<PointRecordBean> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            // Points records use their own adapter type, built with the same
                            // arguments as the coin lists.
                            gameRecy.setAdapter(new PointRecordRecyAdapter(data, getActivity(), type));
                            layoutNodata.setVisibility(View.GONE);
                        } else {
                            gameRecy.setAdapter(new PointRecordRecyAdapter(null, getActivity(), type));

                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                        SmartRefresh.finishRefresh();

                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the fragment stops getting bus events once
        // destroyed.
        BusUtils.unregister(this);
    }
}
