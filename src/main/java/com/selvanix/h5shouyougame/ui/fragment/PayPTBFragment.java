/*
 * Runs a top-up screen where the user picks a preset amount or types one, chooses WeChat or
 * Alipay, and starts a payment. initView binds the views, hides both payment-method rows, and
 * preselects 100 with WeChat. lazyLoad then asks the server which methods are enabled, and the
 * reply reveals rows and may change payType. Two fields form the shared state. money is written by
 * preset clicks, the focus listener and the text watcher. payType is written by the method clicks
 * and the server callback. Pay reads both and hands a PayParamBean to ThirdUtils.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.PayWayBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.third.ThirdUtils;
import com.selvanix.h5shouyougame.third.pay.PayParamBean;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

public class PayPTBFragment extends BaseFragment {
    /**
     * Assigned by ButterKnife.bind in initView and package-private so a binding class in this
     * package can set them. They must not be used before initView runs.
     */
    TextView btn10;
    TextView btn30;
    TextView btn50;
    TextView btn100;
    TextView btn500;
    TextView btn1000;
    EditText editPay;
    RelativeLayout btnZfb;
    RelativeLayout btnWx;
    TextView btnPay;
    /**
     * Holds only the digits of the amount, or "" when nothing is chosen. Pay refuses "" and zero.
     */
    private String money = "";//支付金额
    /**
     * In Pay, 0 routes to WeChat, 3 blocks payment, and any other value (1 here) routes to Alipay.
     */
    private int payType;//支付类型 0微信 1支付宝 3未开启

    @Override
    protected int setContentView() {
        return R.layout.fm_pay_fanli;
    }

    @Override
    protected void initView(View view) {
        // Must come first, because every line after it dereferences the bound fields.
        ButterKnife.bind(this, view);
        // Both rows stay hidden until getPayWay succeeds and shows whichever methods the server
        // reports as enabled.
        btnZfb.setVisibility(View.GONE);
        btnWx.setVisibility(View.GONE);
        editPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the box deselects all six presets and highlights the box instead. money
                // is not changed here.
                if (hasFocus) {
                    btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn10.setTextColor(getResources().getColor(R.color.font_hei));
                    btn30.setTextColor(getResources().getColor(R.color.font_hei));
                    btn50.setTextColor(getResources().getColor(R.color.font_hei));
                    btn100.setTextColor(getResources().getColor(R.color.font_hei));
                    btn500.setTextColor(getResources().getColor(R.color.font_hei));
                    btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                } else {
                    // Losing focus empties the box. That setText fires the text watcher, which
                    // sets money to "", so any code that clears focus must assign money
                    // afterwards.
                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    editPay.setText("");
                }
            }
        });
        editPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // money mirrors the typed text. For example, "0" or "00" parses to 0, so both the
                // box and money are reset to "". The setText("") re-enters this watcher with empty
                // text, and the equals check stops the recursion.
                money = s.toString();
                if (!money.equals("")) {
                    if (Integer.parseInt(money) == 0) {
                        editPay.setText("");
                        money = "";
                    }
                }
            }
        });
        // The starting state matches what clicking btn_100 produces: 100 is highlighted in
        // font_lan and the rest use the plain style.
        btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn100.setBackgroundResource(R.drawable.pay_btn_bg_yes);
        btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn10.setTextColor(getResources().getColor(R.color.font_hei));
        btn30.setTextColor(getResources().getColor(R.color.font_hei));
        btn50.setTextColor(getResources().getColor(R.color.font_hei));
        btn100.setTextColor(getResources().getColor(R.color.font_lan));
        btn500.setTextColor(getResources().getColor(R.color.font_hei));
        btn1000.setTextColor(getResources().getColor(R.color.font_hei));
        // Focus is cleared before money is set to "100" so that the focus listener's setText("")
        // cannot wipe the default amount.
        editPay.clearFocus();
        money = "100";
        // WeChat is the default method. The getPayWay reply can later change it to 1 or 3.
        payType = 0;
        btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
    }

    @Override
    protected void lazyLoad() {
        // The payment-method request runs on lazy load, not in initView.
        getPayWay();
    }

    public void onViewClicked(View view) {
        // Each preset case gives the chosen button the yes background with font_lan text and
        // resets the other five. It then clears the edit box's focus and only afterwards sets
        // money, so the watcher's reset does not override the preset.
        switch (view.getId()) {
            case R.id.btn_10:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn10.setTextColor(getResources().getColor(R.color.font_lan));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "10";
                break;
            case R.id.btn_30:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_lan));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "30";
                break;
            case R.id.btn_50:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_lan));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "50";
                break;
            case R.id.btn_100:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_lan));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "100";
                break;
            case R.id.btn_500:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_lan));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "500";
                break;
            case R.id.btn_1000:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_lan));
                editPay.clearFocus();
                money = "1000";
                break;
            // The method cases change only payType and the two row backgrounds. The chosen amount
            // is left as it is.
            case R.id.btn_zfb:
                payType = 1;
                btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                break;
            case R.id.btn_wx:
                payType = 0;
                btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
                break;
            case R.id.btn_pay:
                Pay();
                break;
        }
    }

    /**
     * Checks run in this order: no amount, zero amount, no enabled method. Only when all three
     * pass is a payment started.
     */
    private void Pay() {
        if (money.equals("")) {
            MCUtils.TS("请选择充值金额");
            return;
        }
        // Parsing normalises typed input, so for example "030" becomes 30 and the price sent is
        // "30".
        int pay = Integer.parseInt(money);
        if (pay == 0) {
            MCUtils.TS("充值金额不能为0");
            return;
        }
        if (payType == 3) {
            MCUtils.TS("未开启任何支付方式");
            return;
        }
        PayParamBean paramBean = new PayParamBean();
        // The same constant code is sent with every top-up started from this screen.
        paramBean.code = "2";
        paramBean.price = "" + pay;
        // Only payType 0 selects WeChat. After the 3 check above, every other value goes to
        // Alipay.
        if (payType == 0) {
            ThirdUtils.WXPay(getActivity(), paramBean);
        } else {
            ThirdUtils.AliPay(getActivity(), paramBean);
        }
    }

    /**
     * 获取开启的支付方式
     */
    private void getPayWay() {
        // The request is tagged with this fragment so OkGo can cancel it by tag.
        OkGo.<McResponse<PayWayBean>>post(HttpCom.PAY_WAY)
                .tag(this).execute(new JsonCallback<McResponse<PayWayBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PayWayBean>> response) {
                // Each flag counts as enabled only when it equals "1". Any other value hides that
                // row.
                PayWayBean bean = response.body().data;

                if (bean.getAlipay().equals("1")) {
                    btnZfb.setVisibility(View.VISIBLE);
                } else {
                    btnZfb.setVisibility(View.GONE);
                }
                if (bean.getWeixin().equals("1")) {
                    btnWx.setVisibility(View.VISIBLE);
                } else {
                    // With WeChat off, Alipay is selected so the default payType 0 cannot route to
                    // WeChat. For example, alipay "1" and weixin "0" leaves only the Alipay row
                    // visible and payType at 1.
                    btnWx.setVisibility(View.GONE);
                    payType = 1;
                    btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                    btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                }
                // When both methods are off, this overrides the 1 set just above with 3, so Pay
                // shows the no-method message. When only WeChat is on, payType keeps its earlier
                // value.
                if (!bean.getWeixin().equals("1") && !bean.getAlipay().equals("1")) {
                    payType = 3;
                }
            }

            @Override
            public void onError(Response<McResponse<PayWayBean>> response) {
                // Logs only when an exception is attached. The rows keep their current visibility
                // and payType is unchanged.
                if (response.getException() != null) {
                    MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                }
            }
        });
    }
}
