/*
 * Lists bound-coin balances page by page, with pull-to-refresh, load-more and a top-up button.
 * limit is the page number sent as "p": refresh resets it to 1 and load-more increments it.
 * getData appends each page's binddata to the shared list, clearing it first only for page 1. The
 * empty layout replaces the refresh view only while the list is still empty.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.selvanix.h5shouyougame.adapter.BalanceRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.BalanceBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseActivity {

    TextView layoutTitle;
    RecyclerView gameRecy;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    TextView btnCz;
    RelativeLayout layoutNodata;
    /**
     * Current page number, starting at 1; onError steps it back so that a failed load-more asks
     * for the same page next time.
     */
    private int limit = 1;
    private BalanceRecyAdapter balanceRecyAdapter;
    ArrayList<BalanceBean.BinddataBean> list = new ArrayList<>();
    RelativeLayout btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        tvNoData.setText("暂无绑币余额");


        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter footer = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
                // finishRefresh(2000) stops the spinner after a fixed delay rather than when the
                // response arrives, so the request may still be running when the spinner stops.
                SmartRefresh.finishRefresh(2000);
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 are shown, load-more sets limit to 3. If that
                // request fails, onError puts it back to 2, and the next load-more asks for page 3
                // again.
                limit++;
                getData();
                SmartRefresh.finishLoadMore(2000);
            }
        });
        balanceRecyAdapter = new BalanceRecyAdapter(list, this);
        gameRecy.setAdapter(balanceRecyAdapter);

        getData();
    }

    private void getData() {
        // Only a first-page load clears the list, so a refresh replaces the rows while load-more
        // appends to them.
        if (limit == 1) {
            list.clear();
            balanceRecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<BalanceBean>> post = OkGo.<McResponse<BalanceBean>>post(HttpCom.USER_BALANCE).tag(this).params("p", limit);
        post.execute(new JsonCallback<McResponse<BalanceBean>>() {
            @Override
            public void onSuccess(Response<McResponse<BalanceBean>> response) {
                // A null data body and an empty binddata list are treated the same way.
                List<BalanceBean.BinddataBean> binddata = response.body().data == null ? null : response.body().data.getBinddata();
                if (binddata != null && binddata.size() != 0) {
                    list.addAll(binddata);
                    balanceRecyAdapter.setData(list);
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page leaves the rows already shown in place; the empty layout
                    // appears only when nothing has been loaded.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Response<McResponse<BalanceBean>> response) {
                // Steps back even when the error carries no exception, but never below 1.
                if (limit > 1) limit--;
                if (response.getException() != null) {
                    MCLog.e("获取余额失败", MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cz:
                // Top-up needs a logged-in user; without one the login screen opens instead. With
                // one, PayCenterActivity opens with inputType 2.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, PayCenterActivity.class);
                    intent.putExtra("inputType", 2);
                    startActivity(intent);
                }
                break;
        }
    }
}
