/*
 * Lets the user turn points into platform currency, using a ratio bili and an available point
 * balance that arrive as Intent extras and are shown on screen. Typing in editNum recomputes the
 * point cost xhpoint as quantity times bili and displays it, and Exchange later checks that cost
 * against point. ButterKnife.bind injects the views in onCreate, before any text or listener is
 * set on them, and the bound exchange button calls onViewClicked. That call runs the local checks
 * and then the POST request. On success the activity shows a message and closes; on failure it
 * logs and shows the error text.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class ExchangePTBActivity extends BaseActivity{
    TtitleView layoutTitle;
    TextView tvAvailablePoint;
    TextView tvBili;
    EditText editNum;
    TextView tvConsumePoint;
    TextView btnExchange;
    /**
     * Points charged per unit of platform currency; it is 0 when the extra is missing.
     */
    private int bili;
    private int point;
    /**
     * Point cost of the current quantity, set by the text watcher and read by Exchange.
     */
    private long xhpoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exchange_ptb);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        layoutTitle.setTitle("兑换平台币");

        Intent intent = getIntent();
        // Missing extras fall back to 0, so a missing bili makes every cost 0 and a missing point
        // rejects any positive cost.
        bili = intent.getIntExtra("bili", 0);
        point = intent.getIntExtra("point", 0);

        // Shown as a ratio: bili 10 displays as 10:1.
        tvBili.setText(bili+":1");
        tvAvailablePoint.setText(point+"");

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // An emptied field skips the update, so xhpoint and the displayed cost keep their
                // last values.
                if(str != null && !str.equals("")){
                    long num = Long.parseLong(str);
                    // Example: quantity 5 at bili 10 gives xhpoint 50, computed in long
                    // arithmetic.
                    xhpoint = num * bili;
                    tvConsumePoint.setText(xhpoint+"");
                }
            }
        });
    }

    /**
     * Invoked by the click listener on the bound exchange button.
     */
    public void onViewClicked() {
        Exchange();
    }

    /**
     * 平台币兑换
     */
    private void Exchange(){
        String num = editNum.getText().toString().trim();
        // trim makes an entry of only spaces count as empty.
        if(num == null || num.equals("")){
            MCUtils.TS("请输入兑换数量");
            return;
        }
        int p = Integer.parseInt(num);
        // Zero is rejected here; the cost check below only guards against going over the balance.
        if(p == 0){
            MCUtils.TS("兑换数量不得小于1");
            return;
        }
        // Relies on xhpoint from the text watcher: point 100, bili 10 and quantity 12 give a cost
        // of 120, so the request is not sent.
        if(xhpoint > point){
            MCUtils.TS("积分不足");
            return;
        }

        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<McResponse<ArrayList>>post(HttpCom.PAY_POINTEXCHANGEPTB)
                .tag(this)
                .params("num", p+"")
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ArrayList list = response.body().data;
                        MCUtils.TS("兑换成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // The message is shown only when the failed response carries an exception.
                        if (response.getException() != null){
                            MCLog.e("兑换平台币失败",MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
