/*
 * Shows a paged list of discounted games from the discount-list endpoint in a pull-to-refresh
 * RecyclerView. Two fields hold the shared state: the page counter linmit and the sdk_version
 * value gameType. Refresh, the first lazy load, GameH5 and GameSY reset the page to 1, and
 * load-more adds one. getData posts both values and appends each page to list, which the adapter
 * renders directly. While nothing is loaded, the refresh layout is hidden and the no-data layout
 * is shown.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameDiscountRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.DiscountGameBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameDiscountFragment extends BaseFragment {

    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;

    private GameDiscountRecyAdapter recyAdapter;
    /**
     * Page number sent as p; the value 1 means a fresh load that clears the list first.
     */
    private int linmit = 1;
    /**
     * Sent as sdk_version. initView sets 3 when MCUtils.gameType is "2" and 1 otherwise, and
     * GameH5 or GameSY override it.
     */
    private int gameType = 0;
    /**
     * Backing list shared with the adapter, so changes here appear once notifyDataSetChanged is
     * called.
     */
    private ArrayList<DiscountGameBean> list=new ArrayList<>();
    private static final String TAG = "GameDiscountFragment";
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // equals is called on MCUtils.gameType, so that field must be non-null when the view is
        // built.
        if (MCUtils.gameType.equals("2")){
            gameType=3;
        }else{
            gameType=1;
        }
        MaterialHeader header=new MaterialHeader(getActivity());
        ClassicsFooter footer=new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                linmit=1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                linmit++;
                getData();
            }
        });
        recyAdapter=new GameDiscountRecyAdapter(list,getActivity());
        recyGame.setAdapter(recyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * Reloads from page 1 with sdk_version 3; getData clears the list because linmit is 1.
     */
    public void GameH5(){
        linmit=1;
        gameType=3;
        getData();
    }
    public void GameSY(){
        linmit=1;
        gameType=1;
        getData();
    }
    //获取数据
    private void getData() {
        // For page 1, pending requests tagged with this fragment are cancelled first, so a late
        // response from an earlier request cannot append rows after the clear.
        if (linmit==1){
            OkGo.getInstance().cancelTag(this);
            list.clear();
            recyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<DiscountGameBean>>>post(HttpCom.GAME_DiscountLIST)
                .tag(this)
                .params("sdk_version",gameType+"")
                .params("p",""+linmit)
                .execute(new JsonCallback<McResponse<ArrayList<DiscountGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                        // Both finish calls run whichever gesture started the request, so the
                        // header or the footer stops spinning either way.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<DiscountGameBean> data = response.body().data;
                        if (data!=null&&data.size()>0){
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(data);
                            recyAdapter.notifyDataSetChanged();
                        }else{
                            // An empty page after earlier pages keeps the current rows; only a
                            // wholly empty result shows the no-data layout. For example, if page 3
                            // returns nothing, pages 1 and 2 stay on screen.
                            if (list.size()==0){
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Rolls back the failed page so the next load-more asks for it again: a
                        // failure on page 3 leaves linmit at 2, and the next pull sends p=3. The
                        // counter never goes below 1.
                        if (linmit>1) linmit--;
                        if (response.getException()!=null){
                            MCLog.e(TAG,MCUtils.getErrorString(response));
                        }
                        if (list.size()==0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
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
        return R.layout.fm_game_discount;
    }
}
