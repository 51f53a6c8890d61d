/*
 * Shows the user's collected games as a paged, pull-to-refresh list, with an edit mode for
 * deleting several at once. initView binds views, registers with BusUtils and wires paging, and
 * getData appends each page to the list shared with the adapter. Show and Hind enter and leave
 * edit mode by toggling the delete button, the pull gestures and the adapter's selection state.
 * onViewClicked handles select-all and delete. Delete sends the chosen ids to
 * HttpCom.CANCEL_COLLECT and reloads from page 1 on success.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameCollectRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.MyCollectBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameCollectFragment extends BaseFragment {

    LinearLayout btnSelectAll;
    ImageView imgGou;
    RelativeLayout btnDelete;
    RelativeLayout layoutNodata;
    TextView tvNoData;
    RecyclerView recyMsg;
    SmartRefreshLayout SmartRefresh;
    /**
     * Rows owned here and read by the adapter; each change is followed by notifyDataSetChanged.
     */
    ArrayList<MyCollectBean> list = new ArrayList<>();
    private GameCollectRecyAdapter gameCollectRecyAdapter;
    /**
     * Tracks the select-all toggle; each click flips it and passes the new value to the adapter.
     */
    boolean isSelectAll = false;
    /**
     * Page number sent as "p"; 1 means a fresh load that clears the list first.
     */
    private int limit = 1;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy.
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
        final MaterialHeader mHeader = new MaterialHeader(getActivity());
        final ClassicsFooter mFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(mHeader);
        SmartRefresh.setRefreshFooter(mFooter);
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
                // Asks for the next page; onError steps back if the request fails.
                limit = limit + 1;
                getData();
            }
        });
        gameCollectRecyAdapter = new GameCollectRecyAdapter(list, getActivity());
        recyMsg.setAdapter(gameCollectRecyAdapter);
    }

    private void getData() {
        // A fresh load empties the list before the request, so page 1 replaces the rows instead of
        // adding to them.
        if (limit == 1) {
            list.clear();
            gameCollectRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<MyCollectBean>>>post(HttpCom.MY_Collect).tag(this)
                .params("sdk_version", "1")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<MyCollectBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyCollectBean>>> response) {
                        // Both are finished because the same callback handles refresh and
                        // load-more.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<MyCollectBean> bean = response.body().data;
                        if (bean != null && bean.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(bean);
                            gameCollectRecyAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page after earlier rows keeps the list visible; only an
                            // empty first load shows the no-data layout.
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyCollectBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Undoes the load-more step, e.g. a failed page 2 returns this to 1, so
                        // the next pull retries page 2.
                        if (limit > 1) limit--;
                        if (response.getException() != null) {
                            MCLog.e("获取我的收藏失败", MCUtils.getErrorString(response));
                        }
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // Loads using the current page number, which starts at 1.
        getData();
    }

    public void Show() {
        btnDelete.setVisibility(View.VISIBLE);
        // Both pull gestures are turned off in edit mode, so the list can't reload while rows are
        // being chosen.
        SmartRefresh.setEnableRefresh(false);
        SmartRefresh.setEnableLoadMore(false);
        gameCollectRecyAdapter.Show(true);
    }

    public void Hind() {
        btnDelete.setVisibility(View.GONE);
        SmartRefresh.setEnableRefresh(true);
        SmartRefresh.setEnableLoadMore(true);
        gameCollectRecyAdapter.Show(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                Delete();
                break;
            case R.id.btn_select_all:
                // Flips the flag and swaps the check icon to match before telling the adapter.
                if (isSelectAll) {
                    isSelectAll = false;
                    imgGou.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                } else {
                    isSelectAll = true;
                    imgGou.setBackgroundResource(R.mipmap.allchaoose_btn_choose_s);
                }
                gameCollectRecyAdapter.isSelectAll(isSelectAll);
                break;
        }
    }

    private void Delete() {
        String ids = gameCollectRecyAdapter.getDelete();
        // An empty id string means nothing is selected, so neither the event nor the request is
        // sent.
        if (ids.equals("")) return;
        // Posted before the request, so listeners hear of the delete whether or not it succeeds.
        BusUtils.post("BTN_DELETE");
        OkGo.<McResponse<ArrayList>>post(HttpCom.CANCEL_COLLECT).tag(this)
                .params("game_id", ids)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ToastUtils.showShortToast(getActivity(), "删除成功");
                        // Reloads from page 1 so the deleted games leave the list.
                        limit = 1;
                        getData();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // On failure, the error is only logged; the list and selection stay as
                        // they were.
                        if (response.getException() != null) {
                            MCLog.e("删除收藏失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_collect;
    }
}
