/*
 * Shows a paged, pull-to-refresh list of coupons that can be used, fetched from
 * HttpCom.CAN_USE_COUPON. initView binds the views, registers with BusUtils and wires refresh and
 * load-more. Those two, lazyLoad and BusMethod all set the page and call getData. getData appends
 * each page to the list the adapter reads and toggles the no-data layout. The BusUtils
 * registration from initView is undone in onDestroyView.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.FullCouponAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.FullCouponBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class FullCouponUseFragment extends BaseFragment {
    private static final String TAG = "FullCouponReceiveFragment";
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    private FullCouponAdapter couponAdapter;
    /**
     * Current page sent as "p"; 1 means a fresh load that empties the list first.
     */
    private int linmit = 1;
    /**
     * Read once when the adapter is built; later changes don't reach the adapter.
     */
    private int CouponType = 2;
    /**
     * Rows owned here and shown by the adapter; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<FullCouponBean> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers once.
        BusUtils.register(this);
        tvNoData.setText("~暂无可使用代金券~");
        final MaterialHeader mHeader = new MaterialHeader(getActivity());
        final ClassicsFooter mFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(mHeader);
        SmartRefresh.setRefreshFooter(mFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                linmit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page; onError moves back if the request fails.
                linmit = linmit + 1;
                getData();
            }
        });
        couponAdapter = new FullCouponAdapter(list, getActivity(), CouponType);
        recyGame.setAdapter(couponAdapter);
    }

    @Override
    protected void lazyLoad() {
        linmit = 1;
        getData();
    }

    /**
     * Restarts paging at page 1 and reloads, so the current rows are cleared and fetched again.
     */
    public void BusMethod() {
        linmit = 1;
        getData();
    }

    private void getData() {
        if (linmit == 1) {
            // On a fresh load, earlier requests tagged with this fragment are cancelled, so a page
            // from before the reset can't land in the new list.
            OkGo.getInstance().cancelTag(this);
            list.clear();
            couponAdapter.notifyDataSetChanged();
        }
        PostRequest request = OkGo.<McResponse<ArrayList<FullCouponBean>>>post(HttpCom.CAN_USE_COUPON).tag(this)
                .params("p", linmit + "");
        request.execute(new JsonCallback<McResponse<ArrayList<FullCouponBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                // Both are finished because one callback serves refresh and load-more alike.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<FullCouponBean> couponBeans = response.body().data;
                if (couponBeans != null && couponBeans.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(couponBeans);
                    couponAdapter.notifyDataSetChanged();
                } else {
                    // An empty page with rows already present keeps the list visible; only an
                    // empty first load shows the no-data layout.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Rolls back the load-more step, e.g. a failed page 4 returns this to 3, so the
                // next pull retries page 4.
                if (linmit > 1) linmit--;
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                }
                // Existing rows stay on error; the empty state is shown only when nothing is
                // loaded.
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView.
        BusUtils.unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_full_coupon;
    }
}
