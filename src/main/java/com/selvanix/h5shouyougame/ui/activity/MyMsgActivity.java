/*
 * Lists the user's messages page by page. Pull-to-refresh resets the page counter to 1 and
 * load-more increments it; both then call getData, which posts the page number and appends the
 * returned items to the adapter's list. The counter limit is state shared between the listeners
 * and the callbacks: getData clears the list only when limit is 1, and a failed load-more steps it
 * back. The empty-state layout replaces the refresh view only while the list holds nothing.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.selvanix.h5shouyougame.adapter.MsgRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.MyMsgBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class MyMsgActivity extends BaseActivity {

    TtitleView layoutTitle;
    RecyclerView recyMsg;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * Current page number, sent as the p parameter; a value of 1 makes getData clear listData
     * first.
     */
    private int limit = 1;
    private MsgRecyAdapter msgRecyAdapter;
    /**
     * Shared with msgRecyAdapter; it is only cleared and appended to, never reassigned.
     */
    private ArrayList<MyMsgBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_msg);
        BarUtils.setStatusBarLightMode(this);
        // Must come after setContentView and before any bound field such as layoutTitle or
        // SmartRefresh is used.
        ButterKnife.bind(this);
        layoutTitle.setTitle("我的消息");
        tvNoData.setText("暂无消息");

        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter footer = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so getData clears the old items before the request goes
                // out.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; if the request fails, onError undoes this, for example
                // turning 3 back into 2.
                limit++;
                getData();
            }
        });
        msgRecyAdapter = new MsgRecyAdapter(listData, this);
        recyMsg.setLayoutManager(new LinearLayoutManager(this));
        recyMsg.setAdapter(msgRecyAdapter);

        // Runs after the adapter is created, because getData calls notifyDataSetChanged on it when
        // limit is 1.
        getData();
    }

    private void getData() {
        // Clearing happens before the request is sent, so a refresh empties the screen at once,
        // while later pages keep the existing items and append to them.
        if (limit == 1) {
            listData.clear();
            msgRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<MyMsgBean>>>post(HttpCom.MY_MSG).tag(this)
                .params("p", limit)
                .execute(new JsonCallback<McResponse<ArrayList<MyMsgBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        // Both finish calls are made whichever gesture started the request, so
                        // neither the header nor the footer is left running.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<MyMsgBean> data = response.body().data;
                        // An empty later page leaves the loaded items on screen; the no-data
                        // layout appears only when nothing has been loaded. For example, page 2
                        // returning 0 items keeps page 1's items visible.
                        if (data != null && data.size() > 0) {
                            listData.addAll(data);
                            msgRecyAdapter.notifyDataSetChanged();
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                        } else if (listData.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never lowered.
                        if (limit > 1) limit--;
                        if (response.getException() != null) {
                            MCLog.e("获取我的消息失败", MCUtils.getErrorString(response));
                        }
                        // Because a refresh cleared the list before its request, a failed refresh
                        // ends here with the no-data layout, while a failed load-more keeps the
                        // earlier pages.
                        if (listData.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
