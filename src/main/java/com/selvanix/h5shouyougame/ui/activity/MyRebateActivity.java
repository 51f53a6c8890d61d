/*
 * Shows a paged list of rebate records fetched from the MY_REBATE endpoint, with pull-to-refresh
 * and load-more. The page number in limit is the shared state: refresh resets it to 1, load-more
 * increments it, and getData sends it as parameter p. On page 1, getData clears the list before
 * the request. Each response appends to listData and switches between the list and the empty-state
 * layout.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.selvanix.h5shouyougame.adapter.MyRebateAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.MyRebateBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;

import java.util.ArrayList;

/**
 * 我的返利
 */
public class MyRebateActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.layout_title)
    TextView layoutTitle;
    @BindView(R.id.game_recy)
    RecyclerView gameRecy;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    private MyRebateAdapter myRebateAdapter;
    /**
     * The 1-based page number sent as "p"; getData also checks it to decide whether to clear the
     * list first.
     */
    private int limit = 1;
    /**
     * Holds every page loaded so far; page 1 clears it and each later page is appended.
     */
    private ArrayList<MyRebateBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_rebate);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        tvNoData.setText("暂无返利记录");

        MaterialHeader mMaterialHeader = new MaterialHeader(this);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(mMaterialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
                // The refresh animation closes after a fixed 2000 ms, whenever the request itself
                // finishes.
                SmartRefresh.finishRefresh(2000);
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit++;
                getData();
                SmartRefresh.finishLoadMore(2000);
            }
        });
        // The adapter must exist before the first getData call, because getData notifies it when
        // clearing.
        myRebateAdapter = new MyRebateAdapter(listData, this);
        gameRecy.setAdapter(myRebateAdapter);
        getData();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        // Clearing before the request means a refresh empties the list at once, and the page-1
        // response then rebuilds it.
        if (limit == 1) {
            listData.clear();
            myRebateAdapter.notifyDataSetChanged();
        }
        // The request is tagged with the activity so it can be cancelled by tag, and it carries
        // the current page as p.
        PostRequest<McResponse<ArrayList<MyRebateBean>>> p = OkGo.<McResponse<ArrayList<MyRebateBean>>>post(HttpCom.MY_REBATE).tag(this).params("p", limit);
        p.execute(new JsonCallback<McResponse<ArrayList<MyRebateBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<MyRebateBean>>> response) {
                ArrayList<MyRebateBean> data = response.body().data;
                // An empty page shows the empty-state layout only when nothing has been loaded. An
                // empty later page, such as page 4 after three full pages, leaves the list, the
                // visibility and limit unchanged.
                if (data == null || data.size() == 0) {
                    if (listData.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                } else {
                    listData.addAll(data);
                    myRebateAdapter.notifyDataSetChanged();

                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<MyRebateBean>>> response) {
                // Rolls back a failed load-more so the same page is requested next time. For
                // example, a failed page 3 leaves limit at 2, and the next load-more asks for page
                // 3 again. Page 1 is never lowered.
                if (limit > 1) limit--;
                // Logging and the switch to the empty-state layout happen only when the response
                // carries an exception.
                if (response.getException() != null) {
                    MCLog.e("获取我的返利失败", MCUtils.getErrorString(response));
                    if (listData.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
