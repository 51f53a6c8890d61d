/*
 * Shows a paged list of games in a pull-to-refresh RecyclerView, loaded by POST requests to
 * HttpCom.GAME_LIST. initView binds the views and picks the sdk_version value from
 * MCUtils.gameType. It also wires pull-down refresh (page reset to 1) and pull-up load-more (page
 * advanced) to getGroupGame, and installs the list adapter; lazyLoad triggers the first fetch.
 * getGroupGame dispatches on the two Constant flags to one of four fetch methods. Each builds its
 * request from the shared type, gameType and limit fields and appends results to list, so setType,
 * and setNameType for indexes outside 0 to 6, must be called before a fetch runs.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.os.Bundle;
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
import com.selvanix.h5shouyougame.adapter.GameDiscountRecyAdapter;
import com.selvanix.h5shouyougame.adapter.GameFanLiRecyAdapter;
import com.selvanix.h5shouyougame.adapter.GameGameRecyAdapter;
import com.selvanix.h5shouyougame.adapter.GamehotRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.DiscountGameBean;
import com.selvanix.h5shouyougame.bean.GameBean;
import com.selvanix.h5shouyougame.bean.GameTypeBean;
import com.selvanix.h5shouyougame.bean.RebateGameBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.Constant;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 游戏页
 */
public class GameGameFragment extends BaseFragment {

    /**
     * Package-visible, like the other bound views, so GameGameFragment_ViewBinding can assign it
     * during ButterKnife.bind in initView.
     */
    RecyclerView gameRecy;
    private GameFanLiRecyAdapter FanLirecyAdapter;
    private GamehotRecyAdapter HotrecyAdapter;
    private GameDiscountRecyAdapter recyAdapter;
    /**
     * The adapter the fetch methods notify: initView installs it on gameRecy over list, and every
     * fetch calls notifyDataSetChanged on it after clearing or appending rows.
     */
    private GameGameRecyAdapter JingpinrecyAdapter;
    private GameDiscountRecyAdapter DiscountrecyAdapter;
    /**
     * Hidden, with layoutNodata shown instead, whenever a response leaves list empty.
     */
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;

    RelativeLayout layoutNodata;

    /**
     * Category index set through setType; each fetch maps 0 to 6 to fixed game_type_id values and
     * any other index to the id of that entry in gameTypeBeans.
     */
    private int type;
    /**
     * Page number sent as p, starting at 1: refresh resets it to 1, load-more increments it, and a
     * failed request steps it back unless it is already 1.
     */
    private int limit = 1;
    /**
     * Rows shown by JingpinrecyAdapter; emptied when a page-1 fetch starts and extended by each
     * non-empty response.
     */
    ArrayList<GameBean> list = new ArrayList<>();
    ArrayList<DiscountGameBean> disList = new ArrayList<>();
    ArrayList<RebateGameBean> rebateList = new ArrayList<>();
    /**
     * Sent as sdk_version: "3" when MCUtils.gameType is "2", otherwise "1", and replaced later by
     * GameTypeH5 or GameTypeSY.
     */
    private String gameType;//游戏类型

    /**
     * Stores the constant 2 under "key" in the saved state bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key", 2);
    }

    /**
     * savedInstanceState is null on a fresh start, so the "key" entry is read only when the
     * fragment is restored.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getInt("key");
        }
    }


    /**
     * Layout resource handed to BaseFragment; initView binds the views in
     * GameGameFragment_ViewBinding by id from the view it produces.
     */
    @Override
    protected int setContentView() {
        return R.layout.fm_game_hot;
    }

    @Override
    protected void initView(View view) {
        // Must run first, since every following line dereferences a bound view.
        ButterKnife.bind(this, view);
        // Registers this fragment with BusUtils; onDestroy unregisters it.
        BusUtils.register(this);
        tvNoData.setText("暂无游戏");
        // Example: MCUtils.gameType "2" gives sdk_version "3", and any other value such as "1"
        // gives "1"; equals is called on MCUtils.gameType, so a null there throws.
        if (MCUtils.gameType.equals("2")) {//sdk_version：1手游，3h5
            gameType = "3";
        } else {
            gameType = "1";
        }
        // Material spinner for pull-down refresh and classic footer for pull-up loading.
        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);

        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so getGroupGame cancels pending requests and clears list before
                // appending.
                limit = 1;
                getGroupGame();
            }
        });
        // 加载更多
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; if that request fails, onError steps limit back so the
                // next pull retries the same page.
                limit++;
                getGroupGame();
            }
        });

        // Each of the four flag combinations installs the same GameGameRecyAdapter over list, so
        // JingpinrecyAdapter exists before a fetch notifies it.
        if (Constant.haveZheKou == true && Constant.haveFanLi == true) {
            JingpinrecyAdapter = new GameGameRecyAdapter(list, getActivity());
            gameRecy.setAdapter(JingpinrecyAdapter);

        }if (Constant.haveZheKou == true && Constant.haveFanLi == false) {
            JingpinrecyAdapter = new GameGameRecyAdapter(list, getActivity());
            gameRecy.setAdapter(JingpinrecyAdapter);
        }if (Constant.haveFanLi == true && Constant.haveZheKou == false) {
            JingpinrecyAdapter = new GameGameRecyAdapter(list, getActivity());
            gameRecy.setAdapter(JingpinrecyAdapter);

            } if (Constant.haveZheKou == false && Constant.haveFanLi == false) {
             JingpinrecyAdapter = new GameGameRecyAdapter(list, getActivity());
            gameRecy.setAdapter(JingpinrecyAdapter);

        }

    }

    @Override
    protected void lazyLoad() {
        // First fetch; limit still holds its initial 1, so list is cleared and page 1 requested.
        getGroupGame();
    }

    /**
     * Public no-argument constructor, which Android uses when it recreates the fragment from saved
     * state.
     */
    public GameGameFragment() {
    }

    /**
     * Read by the switch in each fetch method whenever a request is built, so it must be set
     * before lazyLoad runs.
     */
    public void setType(int type) {
        this.type = type;

    }

    /**
     * Dispatches on the two Constant flags; the four target methods send the same request
     * parameters and handle responses the same way.
     */
    private void getGroupGame() {
        if (Constant.haveZheKou == true && Constant.haveFanLi == true) {
            getAllData();

        }if (Constant.haveZheKou == false && Constant.haveFanLi == false) {
            getNoData();

        } if (Constant.haveZheKou == true && Constant.haveFanLi == false) {
            getHaveZhekouData();

        }   if (Constant.haveZheKou == false && Constant.haveFanLi == true) {
            getHaveFanLiData();

        }

    }


    /**
     * 所有数据
     */
    private void getAllData() {
        // A page-1 fetch first cancels requests tagged with this fragment, so a late reply for an
        // older page cannot append to the freshly cleared list.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            JingpinrecyAdapter.notifyDataSetChanged();
        }
        // Tagging with this fragment is what lets cancelTag drop this request.
        PostRequest<McResponse<ArrayList<GameBean>>> params = OkGo.<McResponse<ArrayList<GameBean>>>post(HttpCom.GAME_LIST).tag(this);
        // 分类下标对应 game_type_id
        switch (type) {
            // Indexes 0 to 3 send themselves as game_type_id, while 4, 5 and 6 send 6, 8 and 12.
            case 0:
                params.params("game_type_id", "0");
                break;
            case 1:
                params.params("game_type_id", "1");
                break;
            case 2:
                params.params("game_type_id", "2");
                break;
            case 3:
                params.params("game_type_id", "3");
                break;
            case 4:
                params.params("game_type_id", "6");
                break;
            case 5:
                params.params("game_type_id", "8");
                break;
            case 6:
                params.params("game_type_id", "12");
                break;
            default:
                // Example: type 7 sends gameTypeBeans.get(7).getId(), which needs setNameType to
                // have supplied at least 8 entries.
                params.params("game_type_id", gameTypeBeans.get(type).getId());
                break;
        }
        params.params("sdk_version", gameType);
        // p carries the page counter, and the page size is fixed at 20 rows.
        params.params("p", limit + "");
        params.params("limit", "20");
        params.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                // Both spinners are stopped whichever gesture started the request.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameBean> data = response.body().data;
                // A non-empty page is appended and the list revealed; an empty or missing page
                // shows the empty layout only when nothing is loaded, so running out of pages on
                // load-more keeps the existing rows.
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    JingpinrecyAdapter.notifyDataSetChanged();
                } else {
                    //展示无数据页面
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Undoes the load-more increment; page 1 stays at 1.
                if (limit > 1) limit--;
                // The empty layout appears only when the response carries an exception and no rows
                // are loaded yet.
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 有折扣数据
     */
    private void getHaveZhekouData() {
        // Same flow as getAllData: page-1 cancel and clear, then the identical request and
        // callbacks.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            JingpinrecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<GameBean>>> params = OkGo.<McResponse<ArrayList<GameBean>>>post(HttpCom.GAME_LIST).tag(this);
        // 分类下标对应 game_type_id
        switch (type) {
            case 0:
                params.params("game_type_id", "0");
                break;
            case 1:
                params.params("game_type_id", "1");
                break;
            case 2:
                params.params("game_type_id", "2");
                break;
            case 3:
                params.params("game_type_id", "3");
                break;
            case 4:
                params.params("game_type_id", "6");
                break;
            case 5:
                params.params("game_type_id", "8");
                break;
            case 6:
                params.params("game_type_id", "12");
                break;
            default:
                // Any index outside 0 to 6 reads gameTypeBeans, so setNameType must have run.
                params.params("game_type_id", gameTypeBeans.get(type).getId());
                break;
        }
        params.params("sdk_version", gameType);
        params.params("p", limit + "");
        params.params("limit", "20");
        params.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    JingpinrecyAdapter.notifyDataSetChanged();
                } else {
                    //展示无数据页面
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Keeps limit pointing at the last page that loaded.
                if (limit > 1) limit--;
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 有返利数据
     */
    private void getHaveFanLiData() {
        // Same flow as getAllData, selected when only haveFanLi is true.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            JingpinrecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<GameBean>>> params = OkGo.<McResponse<ArrayList<GameBean>>>post(HttpCom.GAME_LIST).tag(this);
        // 分类下标对应 game_type_id
        switch (type) {
            case 0:
                params.params("game_type_id", "0");
                break;
            case 1:
                params.params("game_type_id", "1");
                break;
            case 2:
                params.params("game_type_id", "2");
                break;
            case 3:
                params.params("game_type_id", "3");
                break;
            case 4:
                params.params("game_type_id", "6");
                break;
            case 5:
                params.params("game_type_id", "8");
                break;
            case 6:
                params.params("game_type_id", "12");
                break;
            default:
                params.params("game_type_id", gameTypeBeans.get(type).getId());
                break;
        }
        params.params("sdk_version", gameType);
        params.params("p", limit + "");
        params.params("limit", "20");
        params.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    JingpinrecyAdapter.notifyDataSetChanged();
                } else {
                    //展示无数据页面
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Steps the page back so a later load-more retries the page that failed.
                if (limit > 1) limit--;
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 无返利无折扣数据
     */
    private void getNoData() {
        // Same flow as getAllData, selected when both flags are false.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            JingpinrecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<GameBean>>> params = OkGo.<McResponse<ArrayList<GameBean>>>post(HttpCom.GAME_LIST).tag(this);
        // 分类下标对应 game_type_id
        switch (type) {
            case 0:
                params.params("game_type_id", "0");
                break;
            case 1:
                params.params("game_type_id", "1");
                break;
            case 2:
                params.params("game_type_id", "2");
                break;
            case 3:
                params.params("game_type_id", "3");
                break;
            case 4:
                params.params("game_type_id", "6");
                break;
            case 5:
                params.params("game_type_id", "8");
                break;
            case 6:
                params.params("game_type_id", "12");
                break;
            default:
                params.params("game_type_id", gameTypeBeans.get(type).getId());
                break;
        }
        params.params("sdk_version", gameType);
        params.params("p", limit + "");
        params.params("limit", "20");
        params.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameBean> data = response.body().data;
                // Rows from each page are appended in the order received, after the earlier pages'
                // rows.
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    JingpinrecyAdapter.notifyDataSetChanged();
                } else {
                    //展示无数据页面
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Failed page 3, for example, leaves limit at 2, so the next load-more requests
                // page 3 again.
                if (limit > 1) limit--;
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //h5
    public void GameTypeH5() {
        // Switches sdk_version to "3" and reloads from page 1, which cancels in-flight requests
        // and clears list.
        gameType = "3";
        limit = 1;
        getGroupGame();
    }

    //手游
    public void GameTypeSY() {
        // Switches sdk_version to "1" and reloads from page 1 in the same way.
        gameType = "1";
        limit = 1;
        getGroupGame();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the BusUtils.register call in initView.
        BusUtils.unregister(this);
    }

    /**
     * Category list from setNameType; read only for type values outside 0 to 6.
     */
    private ArrayList<GameTypeBean> gameTypeBeans;
    private static final String TAG = "GameGameFragment";

    /**
     * Stores the reference itself, so later changes to the caller's list are visible to the next
     * fetch.
     */
    public void setNameType(ArrayList<GameTypeBean> gameTypeBeans) {
        this.gameTypeBeans = gameTypeBeans;
    }

}
