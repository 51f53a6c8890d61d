/*
 * Shows the gifts the user has claimed. onCreate binds the views, attaches an adapter to list and
 * requests the data once. The POST callback then refills that list in place and shows or hides the
 * empty-state layout. list is given to the adapter at creation and is only cleared and refilled,
 * never reassigned, each time followed by notifyDataSetChanged.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.MyGiftRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.MyGiftBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 我的礼包：领取过的礼包和礼包码
 */
public class MyGiftActivity extends BaseActivity {

    @BindView(R.id.title)
    TtitleView title;
    @BindView(R.id.recy_gift)
    RecyclerView recyGift;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    /**
     * Backing list handed to myGiftRecyAdapter; it is emptied and refilled on each successful
     * response.
     */
    private ArrayList<MyGiftBean> list = new ArrayList<>();
    private MyGiftRecyAdapter myGiftRecyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_gift);
        BarUtils.setStatusBarLightMode(this);
        // Must come after setContentView so the bound views exist, and before title or tvNoData is
        // touched.
        ButterKnife.bind(this);
        title.setTitle("我的礼包");
        tvNoData.setText("~ 暂无礼包 ~");
        myGiftRecyAdapter = new MyGiftRecyAdapter(list, this);
        recyGift.setAdapter(myGiftRecyAdapter);
        getData();
    }

    private void getData() {
        // The request is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.<McResponse<ArrayList<MyGiftBean>>>post(HttpCom.MY_GIFT)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<MyGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyGiftBean>>> response) {
                        ArrayList<MyGiftBean> data = response.body().data;
                        // The list is cleared before anything is added, so a null data field ends
                        // with an empty list. For example, three returned gifts hide the no-data
                        // layout, while zero or null show it.
                        list.clear();
                        if (data != null) {
                            list.addAll(data);
                        }
                        myGiftRecyAdapter.notifyDataSetChanged();
                        layoutNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyGiftBean>>> response) {
                        // Any failure shows the empty-state layout, but the error is logged only
                        // when the response carries an exception.
                        layoutNodata.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取我的礼包失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
