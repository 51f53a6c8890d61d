/*
 * Lists game servers fetched page by page from HttpCom.GAME_SERVER, 20 per page, with
 * pull-to-refresh and load-more. The page counter limit is shared by the listeners, the response
 * callbacks and the reload triggers, and a value of 1 makes getData cancel pending requests and
 * clear the list. The sdk_version parameter comes from MCUtils.gameType at setup and can be
 * switched with OpenServerH5 or OpenServerSY. onResume reloads from page 1 when a stored user has
 * appeared or disappeared since the last check. The fragment registers with BusUtils in initView
 * and unregisters in onDestroy.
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
import com.selvanix.h5shouyougame.adapter.SoonOpenServerRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameServerBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class SoonOpenServerFragment extends BaseFragment {

    /**
     * Page number of the next request, starting at 1. Refresh and every reload trigger reset it to
     * 1, load-more raises it, and a failed request lowers it again when it is above 1.
     */
    private int limit = 1;
    ArrayList<GameServerBean> list = new ArrayList<>();
    private SoonOpenServerRecyAdapter soonOpenServerRecyAdapter;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    /**
     * Sent as sdk_version. It is "3" or "1", chosen at setup and changed by OpenServerH5 and
     * OpenServerSY.
     */
    private String gameType;
    /**
     * Whether a stored user existed at the last check. onResume compares it with the current state
     * to detect a login or logout.
     */
    private boolean isLogin = false;


    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Paired with BusUtils.unregister in onDestroy.
        BusUtils.register(this);
        // equals is called on MCUtils.gameType itself, so that value must be non-null when the
        // view is set up.
        if(MCUtils.gameType.equals("2")){//H5  游戏
            gameType = "3";
        }else{
            gameType = "1";
        }
        tvNoData.setText("暂无开服信息");
        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit++;
                getData();
            }
        });
        soonOpenServerRecyAdapter = new SoonOpenServerRecyAdapter(list,getActivity());
        recyGame.setAdapter(soonOpenServerRecyAdapter);
        // Recording the current login state here means the first onResume does not trigger a
        // second load when nothing has changed.
        if(SQLiteDbHelper.getUser()!=null){
            isLogin = true;
        }
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData(){
        // Page 1 means a reload, so in-flight requests under this fragment's tag are cancelled
        // before clearing, and an older page cannot land in the new list.
        if(limit==1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            soonOpenServerRecyAdapter.notifyDataSetChanged();
        }
        PostRequest request = OkGo.post(HttpCom.GAME_SERVER);
        request.tag(this);
        // The type value is fixed and each page holds up to 20 rows. For example, the third
        // load-more sends p=4 and row=20.
        request.params("type", "1");
        request.params("sdk_version",gameType);
        request.params("p", limit+"");
        request.params("row","20");
        request.execute(new JsonCallback<McResponse<ArrayList<GameServerBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameServerBean> arrayList = response.body().data;
                // A non-empty page is appended. An empty page keeps the current items and shows
                // the no-data layout only if nothing is loaded.
                if(arrayList != null && arrayList.size()>0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(arrayList);
                    soonOpenServerRecyAdapter.notifyDataSetChanged();
                }else {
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
                // Rolls back a failed load-more so the same page is requested next time. Page 1 is
                // never lowered.
                if(limit>1) limit--;
                if(response.getException()!=null){
                    MCLog.e("LazyLoadFragment", MCUtils.getErrorString(response));
                }
                // Checked on every error, with or without an exception, so a failed first load
                // always shows the no-data layout.
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Switches sdk_version to "3" and restarts at page 1, which cancels pending requests and
     * clears the list before fetching.
     */
    public void OpenServerH5(){
        gameType = "3";
        limit = 1;
        getData();
    }

    /**
     * Switches sdk_version to "1" and restarts at page 1, with the same cancel-and-clear reload.
     */
    public void OpenServerSY(){
        gameType = "1";
        limit = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on a change of state. For example, with no user at setup and a login made
        // on another screen, returning here sets isLogin and fetches page 1 again. Logging out
        // reloads the same way.
        if(!isLogin && SQLiteDbHelper.getUser()!=null){
            isLogin = true;
            limit = 1;
            getData();
        }else if(isLogin && SQLiteDbHelper.getUser()==null){
            isLogin = false;
            limit = 1;
            getData();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_openserver;
    }


}
