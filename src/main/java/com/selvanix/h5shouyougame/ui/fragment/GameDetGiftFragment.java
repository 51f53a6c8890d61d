/*
 * Shows one game's gift list in a fragment, or an empty-state panel when there is nothing to show.
 * initView binds the views and attaches a new adapter to the RecyclerView. lazyLoad then posts the
 * game id to the gift endpoint, and the callback either gives the returned list to that adapter or
 * hides the list and shows the empty panel. setGame_id must be called before lazyLoad, because
 * getGift reads game_id while building the request. initView must have run before the response
 * arrives, since both callbacks use the bound views.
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
import com.selvanix.h5shouyougame.adapter.GameDetGiftRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameDetGiftBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameDetGiftFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    /**
     * Set from outside through setGame_id and sent unchanged as the game_id request parameter.
     */
    private String game_id;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_gamedet_gift;
    }


    private GameDetGiftRecyAdapter gameDetGiftRecyAdapter;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        gameDetGiftRecyAdapter = new GameDetGiftRecyAdapter(getActivity());
        recyclerView.setAdapter(gameDetGiftRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getGift();
    }


    private void getGift() {
        // Tagging the request with this fragment links it to the fragment for OkGo's tag-based
        // cancellation; sdk_version is always sent as "1".
        OkGo.<McResponse<ArrayList<GameDetGiftBean>>>post(HttpCom.GAME_DET_GIFT)
                .tag(this)
                .params("sdk_version", "1")
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<ArrayList<GameDetGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        ArrayList<GameDetGiftBean> data = response.body().data;
                        // A null list and an empty list are handled the same way: data of size 0
                        // takes the else branch and shows the no-gift message.
                        if (data != null && data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutNodata.setVisibility(View.GONE);
                            gameDetGiftRecyAdapter.setListData(data);
                        } else {
                            tvNoData.setText("~ 暂无礼包信息 ~");
                            recyclerView.setVisibility(View.GONE);
                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        tvNoData.setText("~ 暂无礼包信息 ~");
                        recyclerView.setVisibility(View.GONE);
                        layoutNodata.setVisibility(View.VISIBLE);
                        if (response.getException() != null)
                            MCLog.e("游戏详情礼包失败", MCUtils.getErrorString(response));
                    }
                });
    }
}
