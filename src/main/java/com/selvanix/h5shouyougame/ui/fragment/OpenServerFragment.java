/*
 * Shows a paged, pull-to-refresh list of game server openings, 20 per page, for one server type.
 * initView binds the views, picks the first platform value, wires refresh to reload page 1 and
 * load-more to fetch the next page, and builds the adapter over the shared list. Every load goes
 * through getData, which appends each reply to that list or shows the empty-state layout. setType
 * picks the type, and OpenServerH5 and OpenServerSY switch platform and restart from page 1.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.selvanix.h5shouyougame.adapter.OpenServerRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameServerBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class OpenServerFragment extends BaseFragment {

    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    private OpenServerRecyAdapter openServerRecyAdapter;
    private static final String TAG = "OpenServerFragment";
    /**
     * Page number sent as "p". Refresh sets it to 1, load-more raises it and a failed request
     * steps it back.
     */
    private int limit = 1;
    /**
     * Server type sent as "type", set only through setType. It is 0 by default, and setType can
     * also set 0 itself.
     */
    private int type;

    //list 开服列表数据
    ArrayList<GameServerBean> list = new ArrayList<>();

    /**
     * Platform value sent as "sdk_version". Only "1" or "3" is ever assigned here.
     */
    private String gameType;

    @Override
    protected int setContentView() {
        return R.layout.fm_openserver;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        tvNoData.setText("暂无开服信息");

        // "3" is used when MCUtils.gameType is "2" and "1" otherwise, matching OpenServerH5 and
        // OpenServerSY.
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "1";
        }
        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                limit = limit + 1;
                getData();
            }
        });

        // The adapter gets type as a string only once, here, so only a setType call made before
        // initView reaches it. Later calls change only the request parameter.
        openServerRecyAdapter = new OpenServerRecyAdapter(list, getActivity(), type + "");
        recyGame.setAdapter(openServerRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Page 1 starts over. Cancelling this fragment's tagged requests keeps an older reply from
        // being appended after the list is cleared.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            openServerRecyAdapter.notifyDataSetChanged();
        }
        PostRequest postRequest = OkGo.<McResponse<ArrayList<GameServerBean>>>post(HttpCom.GAME_SERVER);
        postRequest.tag(this);
        postRequest.params("type", type + "");
        postRequest.params("sdk_version", gameType);
        postRequest.params("p", limit + "");//页数
        // Each page asks for 20 rows. A page with any items is appended, so a short page does not
        // stop further load-more calls.
        postRequest.params("row", 20 + "");//每页条数
        postRequest.execute(new JsonCallback<McResponse<ArrayList<GameServerBean>>>() {

            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameServerBean> listData = response.body().data;
                if (listData != null && listData.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(listData);
                    openServerRecyAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves the existing items visible. The empty-state
                    // layout shows only when the list holds nothing.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Reverts the load-more step so the same page is requested again. Pages 1 to 3
                // shown, limit goes to 4 and fails, back to 3, and the next pull asks for page 4
                // again.
                if (limit > 1) limit--;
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

    /**
     * 获取对应类型的接口
     *
     * @param type
     */
    public void setType(int type) {
        // Maps the tab index to the server type: 0 to 2, 1 to 1, 2 to 0. Other indexes leave type
        // as it was.
        switch (type) {
            case 0:
                this.type = 2;
                break;
            case 1:
                this.type = 1;
                break;
            case 2:
                this.type = 0;
                break;
        }
    }

    //H5
    public void OpenServerH5() {
        // With limit at 1, getData clears the list and cancels pending requests before loading
        // this platform.
        gameType = "3";
        limit = 1;
        getData();
    }

    //手游
    public void OpenServerSY() {
        gameType = "1";
        limit = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the BusUtils.register call made in initView.
        BusUtils.unregister(this);
    }
}
