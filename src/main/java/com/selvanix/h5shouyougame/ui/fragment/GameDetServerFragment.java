/*
 * Shows a game's server-opening list, or a fixed notice when the list is empty. initView binds the
 * views and attaches the adapter. lazyLoad posts the game id to the game-detail endpoint, keeps
 * the whole returned detail in data, and either passes its server list to the adapter or swaps in
 * the notice panel. game_id must be set before lazyLoad, and the bound views must exist when
 * either callback runs.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameDetServerRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameDetBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameDetServerFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    private String game_id;
    /**
     * Holds the last game detail received; it is overwritten on each successful response.
     */
    private GameDetBean data;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_gamedet_server;
    }

    private GameDetServerRecyAdapter gameDetServerRecyAdapter;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        gameDetServerRecyAdapter = new GameDetServerRecyAdapter(getActivity());
        recyclerView.setAdapter(gameDetServerRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // Requests the full game detail rather than a server-only list, and reads only its server
        // part here.
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DET)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        data = response.body().data;
                        // 开服列表
                        ArrayList<GameDetBean.ServerBean> server = data.getServer();
                        // A null server list and an empty one both show the notice instead of the
                        // list.
                        if (server != null && server.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutNodata.setVisibility(View.GONE);
                            gameDetServerRecyAdapter.setListData(server);
                        } else {
                            // The leading spaces and the newline lay the notice out on two lines;
                            // the error path uses identical text.
                            String msg = "              游戏动态开服\n以游戏内开服时间及区服为准";
                            tvNoData.setText(msg);
                            recyclerView.setVisibility(View.GONE);
                            layoutNodata.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        String msg = "              游戏动态开服\n以游戏内开服时间及区服为准";
                        tvNoData.setText(msg);
                        recyclerView.setVisibility(View.GONE);
                        layoutNodata.setVisibility(View.VISIBLE);
                        if (response.getException() != null)
                            MCLog.e("获取游戏详情失败", MCUtils.getErrorString(response));

                    }
                });
    }
}
