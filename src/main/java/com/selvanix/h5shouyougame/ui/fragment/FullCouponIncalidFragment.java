/*
 * Lists expired coupons page by page with pull-to-refresh and load-more. linmit is the page number
 * sent as "p": refresh and lazyLoad reset it to 1, and load-more increments it. On page 1, getData
 * cancels requests tagged with this fragment and clears the shared list. Each successful page is
 * appended to that list, which the adapter reads. On error the page number steps back, and the
 * empty layout replaces the list when nothing has loaded.
 */
package com.selvanix.h5shouyougame.ui.fragment;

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
import com.selvanix.h5shouyougame.adapter.pager.FullCouponIncalidAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.FullCouponBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 失效礼券界面
 */
public class FullCouponIncalidFragment extends BaseFragment {

    private static final String TAG = "FullCouponIncalidFragment";
    /**
     * Bound by ButterKnife in initView.
     */
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    RelativeLayout layoutNodata;
    TextView tvNoData;
    private FullCouponIncalidAdapter couponAdapter;
    /**
     * Page number, starting at 1.
     */
    private int linmit = 1;
    /**
     * The adapter holds this same instance, so it must be changed in place and never replaced.
     */
    private ArrayList<FullCouponBean> list = new ArrayList<>();


    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        tvNoData.setText("~暂无已失效代金券~");
        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                linmit = 1;
                getData();
            }
        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the fetch; onError steps it back on failure.
                linmit++;
                getData();
            }
        });

        // getData calls notifyDataSetChanged on this adapter, so lazyLoad must run after initView.
        couponAdapter = new FullCouponIncalidAdapter(list, getActivity());
        recyGame.setAdapter(couponAdapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_full_coupon;
    }

    @Override
    protected void lazyLoad() {
        linmit = 1;
        getData();
    }

    private void getData() {
        if (linmit == 1) {
            // Cancelling older requests keeps a late response from being appended to the list that
            // was just cleared.
            OkGo.getInstance().cancelTag(this);
            list.clear();
            couponAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<FullCouponBean>>>post(HttpCom.INCALID_COUPON).tag(this)
                .params("p", linmit + "")
                .execute(new JsonCallback<McResponse<ArrayList<FullCouponBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<FullCouponBean> data = response.body().data;

                        if (data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);

                            // Appends the page, for example 10 items on page 2 after 10 from page
                            // 1 gives 20.
                            list.addAll(data);
                            couponAdapter.notifyDataSetChanged();
                        } else if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // A failed page 3 sets linmit back to 2, so the next load-more asks for
                        // page 3 again; page 1 is never stepped below 1.
                        if (linmit > 1) linmit--;

                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);

                        }
                    }
                });
    }


}
