/*
 * Lets the user enter or change one delivery address and post it to the server: recipient, mobile
 * number, a region picked from a province/city/district wheel, and a detail line. onCreate
 * prefills the form from intent extras when a "name" extra is present, which puts the screen in
 * edit mode. The picker writes its choice into tvAddress, and SaveAddress checks all four inputs
 * before sending. After a successful save the screen closes; if the caller set "isConfirm", it
 * first posts the values as an AddressBean on the "BACK_CONFIRM" bus tag.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.AddressBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.dialog.PromptDialog;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class AddressEditActivity extends BaseActivity {
    TtitleView layoutTitle;
    EditText editName;
    EditText editPhone;
    RelativeLayout btnSelectAddress;
    EditText editAddress;
    TextView btnSave;
    private CityPickerView mCityPicker;
    private Intent intent;
    /**
     * Values passed in for editing; the back button compares the current inputs against them to
     * decide whether to warn. They stay null when adding a new address.
     */
    private String name;
    private String phone;
    private String address;
    private String addressDet;
    /**
     * Read from the "isConfirm" extra, default false; when true, a successful save also posts the
     * address on the "BACK_CONFIRM" bus tag.
     */
    private boolean isConfirm;
    TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addreas_edit);
        BarUtils.setStatusBarLightMode(this);
        // Must come after setContentView, because the view fields are null until they are bound.
        ButterKnife.bind(this);
        MCUtils.setEditTextInhibitInputSpeChat(editName);
        layoutTitle.setTitle("添加地址");
        intent = getIntent();
        if (intent != null) {
            // A non-null "name" extra alone selects edit mode; the other three extras are read
            // without checks, and the title becomes "Edit address".
            if (intent.getStringExtra("name") != null) {
                name = intent.getStringExtra("name");
                phone = intent.getStringExtra("phone");
                address = intent.getStringExtra("address");
                addressDet = intent.getStringExtra("addressDet");
                editName.setText(name);
                editPhone.setText(phone);
                tvAddress.setText(address);
                editAddress.setText(addressDet);
                layoutTitle.setTitle("编辑地址");
            }
        }
        if (intent != null) {
            isConfirm = intent.getBooleanExtra("isConfirm", false);//是否需要确认订单
        }

        //弹出选择器
        mCityPicker = new CityPickerView.Builder(this)
                .textSize(20)
                .title("")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#FFFFFF")
                .titleTextColor("#0b0b0b")
                .backgroundPop(0xa0000000)
                .confirTextColor("#23bbf3")
                .cancelTextColor("#23bbf3")
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // Back in the title bar finishes only when the form is unchanged; otherwise it shows a
        // PromptDialog in Save mode and the screen stays open.
        layoutTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = editName.getText().toString().trim();
                String newPhone = editPhone.getText().toString().trim();
                String newAddress = tvAddress.getText().toString().trim();
                String newAddressDet = editAddress.getText().toString().trim();
                if (intent != null && intent.getStringExtra("name") != null) {
                    // In edit mode, unchanged means all four trimmed inputs equal the values
                    // passed in.
                    if (name.equals(newName) && phone.equals(newPhone) && address.equals(newAddress) && addressDet.equals(newAddressDet)) {
                        finish();
                    } else {
                        //点击返回时提示改变
                        PromptDialog promptDialog = new PromptDialog(AddressEditActivity.this, R.style.MyDialogStyle, PromptDialog.Save);
                        promptDialog.show();
                    }
                } else {
                    // In add mode, untouched means the text fields are empty and the region label
                    // still contains the placeholder text "省份城市".
                    if (newName.equals("") && newPhone.equals("") && newAddress.contains("省份城市") && newAddressDet.equals("")) {
                        finish();
                    } else {
                        //点击返回时提示改变
                        PromptDialog promptDialog = new PromptDialog(AddressEditActivity.this, R.style.MyDialogStyle, PromptDialog.Save);
                        promptDialog.show();
                    }
                }
            }
        });
    }

    /**
     * One click handler serves both the region row and the save button, chosen by view id; the
     * keyboard is hidden before the picker opens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_address:
                KeyboardUtils.hideSoftInput(this);
                cityPicker();
                break;
            case R.id.btn_save:
                SaveAddress();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a name of at least 2
     * characters, a non-empty phone that passes RegexUtils.isMobileSimple, a chosen region, and a
     * non-empty detail line. These locals shadow the fields of the same names, so the edit-mode
     * snapshot is not changed here.
     */
    private void SaveAddress() {
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String addressDet = editAddress.getText().toString().trim();
        if (name == null || name.equals("")) {
            MCUtils.TS("收货人姓名应为2-25个字符");
            return;
        }
        if (name.length() < 2) {
            MCUtils.TS("收货人姓名应为2-25个字符");
            return;
        }
        if (phone == null || phone.equals("")) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("手机号码不正确");
            return;
        }
        // The region counts as unset while the label still equals the act_init_address string,
        // meaning no picker choice was confirmed.
        if (address == null || address.equals("") || address.equals(getResources().getString(R.string.act_init_address))) {
            MCUtils.TS("请选择所在地址");
            return;
        }
        if (addressDet == null || addressDet.equals("")) {
            MCUtils.TS("请输入详细地址");
            return;
        }
        // The values go out as form fields name, phone, address and detail; the tag groups the
        // request under this activity so OkGo can cancel it by tag.
        PostRequest<McResponse<ArrayList>> post = OkGo.<McResponse<ArrayList>>post(HttpCom.USER_ADD_ADDRESS)
                .tag(this)
                .params("name", name)
                .params("phone", phone)
                .params("address", address)
                .params("detail", addressDet);

        post.execute(new JsonCallback<McResponse<ArrayList>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList>> response) {
                ArrayList data = response.body().data;
                if (isConfirm) {//从订单哪儿过来添加的
                    AddressBean addressBean = new AddressBean();
                    addressBean.setConsignee(name);
                    addressBean.setConsignee_address(address);
                    addressBean.setDetailed_address(addressDet);
                    addressBean.setConsignee_phone(phone);
                    // Subscribers to "BACK_CONFIRM" receive the same trimmed values that were
                    // sent, before this screen finishes.
                    BusUtils.post("BACK_CONFIRM", addressBean);
                }
                finish();
            }

            @Override
            public void onError(Response<McResponse<ArrayList>> response) {
                // Only responses with an exception are reported, by log and toast; either way the
                // screen stays open so the user can retry.
                if (response.getException() != null) {
                    MCLog.e("保存地址失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }


    /**
     * Sets the selection listener and then shows the picker. A confirmed choice replaces the label
     * with the province name, the city name, the literal "市" and the district name, joined with no
     * separators; cancelling leaves the label as it was.
     */
    private void cityPicker() {

        mCityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvAddress.setText("");
                tvAddress.setText(province.getName() + city.getName() + "市" + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mCityPicker.show();
    }
}
