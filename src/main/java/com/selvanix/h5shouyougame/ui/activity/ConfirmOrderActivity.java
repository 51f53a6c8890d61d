/*
 * Order confirmation for exchanging points for a physical item. The ShopBean passed as the "shop"
 * extra fills the item block and the point total for a quantity of one. The saved address is
 * fetched from the server and decides whether the address layout or the no-address layout is
 * visible. A new address arrives through backConfirm. exchange posts the item, quantity and
 * address, and shows a dialog on success.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.AddressBean;
import com.selvanix.h5shouyougame.bean.PointRecordBean;
import com.selvanix.h5shouyougame.bean.ShopBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.dialog.ExchangeOkDialog;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

/**
 * 确认订单：兑换实物
 */
public class ConfirmOrderActivity extends BaseActivity {

    TtitleView layoutTitle;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    RelativeLayout layoutHaveAddress;
    TextView btnAddAddress;
    RelativeLayout layoutNoAddress;
    NiceImageView imgIcon;
    TextView tvShopName;
    TextView tvDet;
    TextView tvPoint;
    TextView tvNum;
    TextView tvShopPoint;
    TextView btnExchange;
    /**
     * Must be present in the intent as "shop"; onCreate reads it straight away.
     */
    private ShopBean shopBean;
    /**
     * Null whenever no usable address is shown; exchange refuses to proceed while it is null.
     */
    private AddressBean addressBean;
    /**
     * Never changed in this class, so every order is for one item.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_confirm_order);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy.
        BusUtils.register(this);
        layoutTitle.setTitle("确认订单");
        shopBean = (ShopBean) getIntent().getSerializableExtra("shop");
        tvShopName.setText(shopBean.getGood_name());
        tvDet.setText(shopBean.getGood_info());
        tvShopPoint.setText(shopBean.getPrice());
        tvNum.setText(num + "");
        // Total points = unit price × quantity, so a price of "120" shows 120. The price must be a
        // plain integer string, or parseInt throws.
        tvPoint.setText(Integer.parseInt(shopBean.getPrice()) * num + "");
        Glide.with(MCUtils.con).load(shopBean.getCover()).apply(GlideUtils.getInstance().getApply()).into(imgIcon);
        getAddress();
    }

    public void onViewClicked(View view) {
        // Both buttons share this handler; the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_add_address:
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("isConfirm", true);
                startActivity(intent);
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    // 添加地址后带回来的地址
    public void backConfirm(AddressBean bean) {
        // Shows the given address directly, with the same null and empty handling as the server
        // result, and sends no request.
        setAddress(bean);
    }

    private void setAddress(AddressBean bean) {
        // A bean without a consignee name counts as no address, the same as null.
        if (bean == null || TextUtils.isEmpty(bean.getConsignee())) {
            addressBean = null;
            layoutHaveAddress.setVisibility(View.GONE);
            layoutNoAddress.setVisibility(View.VISIBLE);
        } else {
            addressBean = bean;
            tvName.setText(bean.getConsignee());
            tvPhone.setText(bean.getConsignee_phone());
            // Region and detail are joined with no separator; exchange sends the same joined
            // string as the address.
            tvAddress.setText(bean.getConsignee_address() + bean.getDetailed_address());
            layoutHaveAddress.setVisibility(View.VISIBLE);
            layoutNoAddress.setVisibility(View.GONE);
        }
    }

    private void getAddress() {
        OkGo.<McResponse<AddressBean>>post(HttpCom.USER_ADDRESS_LIST)
                .tag(this)
                .execute(new JsonCallback<McResponse<AddressBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AddressBean>> response) {
                        setAddress(response.body().data);
                    }

                    @Override
                    public void onError(Response<McResponse<AddressBean>> response) {
                        // Any failure falls back to the no-address layout, so the add button is
                        // offered.
                        setAddress(null);
                        if (response.getException() != null) {
                            MCLog.e("获取收货地址失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void exchange() {
        // Checked locally first, so no request is sent without an address.
        if (addressBean == null) {
            MCUtils.TS("请添加收货地址");
            return;
        }
        OkGo.<McResponse<PointRecordBean>>post(HttpCom.SHOP_EXCHANGE)
                .tag(this)
                .params("good_id", shopBean.getId())
                .params("num", num)
                .params("consignee", addressBean.getConsignee())
                .params("consignee_phone", addressBean.getConsignee_phone())
                .params("address", addressBean.getConsignee_address() + addressBean.getDetailed_address())
                .execute(new JsonCallback<McResponse<PointRecordBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointRecordBean>> response) {
                        // Nothing on the screen is refreshed; the dialog is the only feedback on
                        // success.
                        new ExchangeOkDialog(ConfirmOrderActivity.this, R.style.MyDialogStyle).show();
                    }

                    @Override
                    public void onError(Response<McResponse<PointRecordBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("兑换失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
