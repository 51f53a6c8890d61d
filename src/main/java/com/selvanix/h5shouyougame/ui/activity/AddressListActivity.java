/*
 * Shows the user's delivery address and offers to add one when none exists. Each onResume calls
 * getData, which posts to USER_ADDRESS_LIST and expects a single AddressBean. A non-null result
 * becomes a one-item list in the adapter and hides the add button. A null result or an exception
 * shows the empty layout and the add button instead. Returning from AddressEditActivity therefore
 * refreshes the screen.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.AddressRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.AddressBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity {
    TtitleView layoutTitle;
    TextView btnAddAddress;
    RecyclerView recyAddress;
    RelativeLayout layoutNodata;
    private AddressRecyAdapter addressRecyAdapter;
    /**
     * Backing list shared with AddressRecyAdapter; getData fills it with the single bean the
     * server returns.
     */
    ArrayList<AddressBean> addressBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addreas_list);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("收货地址");
        addressRecyAdapter = new AddressRecyAdapter(addressBeans, this);
        recyAddress.setAdapter(addressRecyAdapter);
    }

    /**
     * Opens AddressEditActivity with no extras, so that screen starts in add mode.
     */
    public void onViewClicked() {
        startActivity(new Intent(this, AddressEditActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up an address saved on the edit screen once
        // it closes.
        getData();
    }

    public void getData() {
        // The list is emptied before the request, so it is empty while the request is in flight;
        // onSuccess clears it again before adding the result.
        addressBeans.clear();
        PostRequest<McResponse<AddressBean>> post = OkGo.<McResponse<AddressBean>>post(HttpCom.USER_ADDRESS_LIST).tag(this);
        post.execute(new JsonCallback<McResponse<AddressBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AddressBean>> response) {
                AddressBean data = response.body().data;
                if (data != null) {
                    addressBeans.clear();
                    addressBeans.add(data);
                    addressRecyAdapter.setData(addressBeans);
                    layoutNodata.setVisibility(View.GONE);
                    recyAddress.setVisibility(View.VISIBLE);
                    btnAddAddress.setVisibility(View.GONE);
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                    recyAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<McResponse<AddressBean>> response) {
                // Failures without an exception leave the views as they were.
                if (response.getException() != null) {
                    MCLog.e("获取地址列表失败", MCUtils.getErrorString(response));
                    layoutNodata.setVisibility(View.VISIBLE);
                    recyAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
