/*
 * Unbinds the phone number passed in the phone extra. The number is shown through
 * MCUtils.setTingPhone, and both buttons reuse PhoneBindingActivity's static helpers with that
 * fixed number, so nothing is typed or checked here.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

/**
 * 解绑手机号：验证码发到已绑定的手机
 */
public class PhoneUnBindingActivity extends BaseActivity {
    TtitleView layoutTitle;
    TextView tvPhone;
    EditText editCode;
    TextView btnSendCode;
    TextView btnOk;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_unbinding);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("解绑手机");
        // Read once in onCreate and used by both buttons; a missing extra leaves it null.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText("已绑定手机：" + MCUtils.setTingPhone(phone));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Sent without checkPhone, since the number comes from the intent rather than from
                // user input.
                PhoneBindingActivity.sendCode(this, phone, "3", btnSendCode);
                break;
            case R.id.btn_ok:
                // On success, submit finishes this activity.
                PhoneBindingActivity.submit(this, HttpCom.USER_UNBIND_PHONE, phone, editCode, "解绑成功");
                break;
        }
    }
}
