/*
 * Lists the account trades offered for one game, with an empty-state panel and a sell button.
 * initView binds the views and attaches the adapter. lazyLoad posts the game id to the transaction
 * endpoint, and the callback shows either the list or a no-trade message. Tapping sell sends a
 * user with no stored login to the login screen; otherwise it opens the trading page at the
 * configured URL. game_id must be set before lazyLoad so the request carries it.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameDetTransactionRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.TransactionBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountTransactionActivity;

import java.util.ArrayList;

public class GameDetTransactionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    /**
     * Bound like the other views, and also the click source for onViewClicked.
     */
    @BindView(R.id.btn_tv_sell)
    TextView btnTvSell;
    private String game_id;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_gamedet_transaction;
    }

    private GameDetTransactionRecyAdapter transactionRecyAdapter;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        transactionRecyAdapter = new GameDetTransactionRecyAdapter(getActivity());
        recyclerView.setAdapter(transactionRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<TransactionBean>>>post(HttpCom.GAME_DET_TRANSACTION)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<ArrayList<TransactionBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<TransactionBean>>> response) {
                        ArrayList<TransactionBean> data = response.body().data;

                        // Null and empty lists both take the else branch and show the no-trade
                        // message.
                        if (data != null && data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutNodata.setVisibility(View.GONE);
                            transactionRecyAdapter.setListData(data);
                        } else {
                            tvNoData.setText("~ 暂无交易信息 ~");
                            recyclerView.setVisibility(View.GONE);
                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<TransactionBean>>> response) {
                        tvNoData.setText("~ 暂无交易信息 ~");
                        recyclerView.setVisibility(View.GONE);
                        layoutNodata.setVisibility(View.VISIBLE);
                        if (response.getException() != null)
                            MCLog.e("获取帐号交易列表失败", MCUtils.getErrorString(response));

                    }
                });
    }

    /**
     * The switch matches only btn_tv_sell, so a view with any other id does nothing.
     */
    @OnClick(R.id.btn_tv_sell)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_sell:
                // With no stored user, the login screen opens and the method returns without
                // starting the trading page.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // For a logged-in user with an empty or null SMALL_ACCOUNT_URL the tap does
                // nothing; otherwise the URL is passed under the extra key "url".
                if (!TextUtils.isEmpty(MCUtils.SMALL_ACCOUNT_URL)) {
                    Intent intent = new Intent(getActivity(), SmallAccountTransactionActivity.class);
                    intent.putExtra("url", MCUtils.SMALL_ACCOUNT_URL);
                    startActivity(intent);
                }
                break;
        }
    }
}
