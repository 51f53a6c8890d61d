/*
 * Shows the real-name verification screen. onCreate picks one of two layouts: the verified layout,
 * with the name and a masked ID number from the launching intent, or the input form. Submitting
 * checks the name and ID locally, then posts them to the certification endpoint. On success it
 * reloads the user profile and switches the layout from the server's answer. When a url extra was
 * passed in, leaving through the title back button or the back key returns result code 200
 * carrying that url.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.UserDetBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseActivity {

    TextView btnBack;
    TtitleView layoutTitle;
    LinearLayout layoutNoCertification;
    LinearLayout layoutOkCertification;
    EditText editName;
    EditText editCard;
    TextView btnSubmit;
    TextView tvName;
    TextView tvCard;

    /**
     * Kept from the intent so both back paths can hand it back to the caller; null when the extra
     * was absent.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_certification);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        layoutTitle.setTitle("实名认证");

        String age = getIntent().getStringExtra("age");
        String real_name = getIntent().getStringExtra("name");
        String idcard = getIntent().getStringExtra("card");
        url = getIntent().getStringExtra("url");

        // A missing age extra counts as unverified, as does "0"; any other value shows the
        // verified layout.
        if (age != null && !age.equals("0")) {   //已认证
            layoutOkCertification.setVisibility(View.VISIBLE);
            layoutNoCertification.setVisibility(View.GONE);

            tvName.setText("真实姓名：" + real_name);
            // Only the first and last characters are kept, with 13 asterisks between them. An
            // 18-character number therefore shows as 15 characters: the first character, 13 stars,
            // then the final character.
            tvCard.setText("身份证号：" + idcard.substring(0, 1) + "*************" + idcard.substring(idcard.length() - 1, idcard.length()));
        } else {
            layoutOkCertification.setVisibility(View.GONE);
            layoutNoCertification.setVisibility(View.VISIBLE);
        }

        // The result is set only when url is present; without it the activity finishes with the
        // default result.
        layoutTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url != null) {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    setResult(200, intent);
                }

                finish();
            }
        });

    }

    /**
     * The binding routes clicks on the back button and the submit button here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_user:
                finish();
                break;
            case R.id.btn_submit:
                // The keyboard is hidden whether or not the checks below pass.
                KeyboardUtils.hideSoftInput(this);
                Certification();
                break;
        }
    }

    //认证
    private void Certification() {
        // The checks run in order and stop at the first failure with a toast: empty name, name
        // shorter than 2 characters, empty ID, then an ID matching neither the 15- nor the
        // 18-character pattern.
        String real_name = editName.getText().toString().trim();
        String idcard = editCard.getText().toString().trim();

        if (real_name == null || real_name.equals("")) {
            MCUtils.TS("请输入姓名");
            return;
        }
        if (real_name.length() < 2) {
            MCUtils.TS("请输入正确的姓名");
            return;
        }
        if (idcard == null || idcard.equals("")) {
            MCUtils.TS("请输入身份证号");
            return;
        }
        // RegexUtils checks the format for each ID length, so, for example, a 17-character entry
        // fails both checks and stops here.
        if (!RegexUtils.isIDCard15(idcard) && !RegexUtils.isIDCard18(idcard)) {
            MCUtils.TS("请输入正确的身份证号");
            return;
        }

        // tag(this) marks the request with this activity so it can be cancelled by tag through
        // OkGo.
        OkGo.<McResponse<ArrayList>>post(HttpCom.USER_CERTIFICATION)
                .tag(this)
                .params("real_name", real_name)
                .params("idcard", idcard)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ArrayList ret = response.body().data;

                        // On success the layout is not switched here; getData reloads the profile
                        // and lets the server's age status decide which layout shows.
                        getData();

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // Only failures that carry an exception are logged and shown; other
                        // failures report nothing.
                        if (response.getException() != null) {
                            MCLog.e("实名认证失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    //获取用户信息
    private void getData() {
        // Requests the current user's profile with no parameters, under the same tag.
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserDetBean>> response) {
                        UserDetBean ret = response.body().data;

                        // An age status of "0" means unverified, matching how the age extra is
                        // read in onCreate.
                        if (ret.getAge_status().equals("0")) {   //未认证
                            layoutOkCertification.setVisibility(View.GONE);
                            layoutNoCertification.setVisibility(View.VISIBLE);
                        } else {
                            layoutOkCertification.setVisibility(View.VISIBLE);
                            layoutNoCertification.setVisibility(View.GONE);
                        }
                        // Both labels are filled whichever layout shows, and here the ID number is
                        // shown as the server returns it, without the masking used in onCreate.
                        tvName.setText("真实姓名：" + ret.getReal_name());
                        tvCard.setText("身份证号：" + ret.getIdcard());

                    }

                    @Override
                    public void onError(Response<McResponse<UserDetBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key is handled, and only when url is set; the
        // event still goes on to super.onKeyDown afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            if (event.getRepeatCount() == 0) {//只执行一次
                if (url != null) {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    setResult(200, intent);
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
