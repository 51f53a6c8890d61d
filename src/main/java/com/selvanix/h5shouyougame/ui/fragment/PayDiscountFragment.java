/*
 * Shows a discounted recharge screen: the user picks a game, picks an amount from six preset
 * buttons or types one, picks a pay channel, and the fragment shows the discounted price before
 * handing an order to the WeChat or Alipay helper. The amount is kept in the money string and the
 * rate in bili. compute() multiplies the two into tvYuan whenever either one changes. Lazy loading
 * fetches the game list and the enabled pay channels from the server. The chosen game arrives as a
 * BusUtils event, so the fragment registers with the bus in initView and unregisters in onDestroy.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.PayWayBean;
import com.selvanix.h5shouyougame.bean.PayZheKouBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.third.ThirdUtils;
import com.selvanix.h5shouyougame.third.pay.PayParamBean;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.view.SelectGamePopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PayDiscountFragment extends BaseFragment {


    @BindView(R.id.btn_select_game)
    LinearLayout btnSelectGame;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.btn_zfb)
    RelativeLayout btnZfb;
    @BindView(R.id.btn_wx)
    RelativeLayout btnWx;

    /**
     * Selected channel: 0 sends Pay() to WXPay, 1 sends it to AliPay, and 3 (set by getPayWay when
     * neither channel is on) makes Pay() refuse.
     */
    private int payType; //支付方式

    @BindView(R.id.btn_10)
    TextView btn10;
    @BindView(R.id.btn_30)
    TextView btn30;
    @BindView(R.id.btn_50)
    TextView btn50;
    @BindView(R.id.btn_100)
    TextView btn100;
    @BindView(R.id.btn_500)
    TextView btn500;
    @BindView(R.id.btn_1000)
    TextView btn1000;
    @BindView(R.id.edit_pay)
    EditText editPay;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    @BindView(R.id.tv_bili)
    TextView tvBili;  //折扣


    /**
     * Amount in whole units, either typed or preset; empty means no amount is chosen. Both
     * compute() and Pay() parse it, so it must stay either empty or an integer string.
     */
    private String money = "";
    @BindView(R.id.tv_yuan)
    TextView tvYuan;

    /**
     * Games returned by getGameList; it is only ever appended to, and it is handed to the popup
     * when the select button is clicked.
     */
    ArrayList<PayZheKouBean> list = new ArrayList<>();//游戏列表

    /**
     * Null until a game is chosen through BusMethod; Pay() refuses to go on while it is null.
     */
    private PayZheKouBean bean; //选中的游戏
    /**
     * Price multiplier, the game's discount divided by ten; it is 1.0 until a game is chosen, so
     * the shown price equals the amount.
     */
    private double bili=1.0;

    private SelectGamePopupWindow selectGamePopupWindow; //选择游戏弹窗

    @Override
    protected int setContentView() {
        return R.layout.fm_pay_discount;
    }

    @Override
    protected void initView(View rootView) {
        // Views must be bound before any listener or resource call below, and the bus registration
        // here pairs with the unregister in onDestroy.
        ButterKnife.bind(this, rootView);
        BusUtils.register(this);
        // Both channel buttons stay hidden until getPayWay reports which ones are enabled.
        btnZfb.setVisibility(View.GONE);
        btnWx.setVisibility(View.GONE);

        editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
        editPay.setText("");
        // Focusing the input un-highlights every preset, so only one source of the amount looks
        // selected. Losing focus empties the input, and the text watcher then resets money to
        // empty and the price to 0.
        editPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
                // Mirrors the typed text into money.
                money = s.toString();
                if (money.equals("")){
                    tvYuan.setText("0");
                } else if (!money.equals("")&&Integer.parseInt(money)==0) {
                    editPay.setText("");
                    money = "";
                    tvYuan.setText("0");
                } else {
                    compute();
                }

            }
        });

        // The initial state selects the 100 preset, so with bili still at 1.0 compute() shows
        // 100.00 before any game is chosen.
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
        compute();
        // Starts on channel 0, which Pay() routes to WXPay; getPayWay may switch it later.
        payType=0;//默认微信
        btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
    }

    @Override
    protected void lazyLoad() {
        // The game list and the pay channels are fetched independently; neither request waits for
        // the other.
        getGameList();
        getPayWay();
    }

    @OnClick({R.id.btn_select_game, R.id.btn_zfb, R.id.btn_wx, R.id.btn_10, R.id.btn_30, R.id.btn_50, R.id.btn_100, R.id.btn_500, R.id.btn_1000, R.id.btn_pay})
    public void onViewClicked(View view) {
        // Each preset case highlights its own button, resets the other five, sets money and then
        // recomputes.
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

                // clearFocus must come before money is set. If the input had focus, losing it
                // empties the text and the watcher sets money to empty, which would overwrite the
                // preset if the two steps ran the other way round.
                editPay.clearFocus();
                money = "10";
                compute();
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
                compute();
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
                compute();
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
                compute();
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
                compute();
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
                compute();
                break;

            // Channel buttons only switch payType and the highlight; no request is made until the
            // pay button is pressed.
            case R.id.btn_wx:
                payType=0;
                btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
                break;
            case R.id.btn_zfb:
                payType=1;
                btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                break;
            case R.id.btn_pay:
                Pay();
                break;
            case R.id.btn_select_game:
                // The popup is built only once games have loaded; with an empty list a toast is
                // shown instead. A new popup is created on every click.
                if (list.size()==0){
                    MCUtils.TS("暂无游戏");
                    return;
                }
                selectGamePopupWindow = new SelectGamePopupWindow(getActivity(),btnSelectGame,list);
                break;
        }
    }

    //支付
    private void Pay() {
        // Checks run in order: a game is chosen, an amount is present, the amount is nonzero, and
        // a channel is available. The first failure shows a toast and returns.
        if (bean==null){
            MCUtils.TS("请选择游戏");
            return;
        }
        if (money.equals("")){
            MCUtils.TS("请选择充值金额");
            return;
        }
        if (Integer.parseInt(money)==0){
            MCUtils.TS("充值金额不能为0");
            return;
        }

        if (payType==3){
            MCUtils.TS("未开启任何支付方式");
            return;
        }

        // The undiscounted amount is what gets sent; for money 100 the price string becomes 100.0
        // because it is built from a Double.
        Double m = Double.valueOf(money);

        PayParamBean params = new PayParamBean();
        params.code = "3";
        params.price = "" + m;
        params.game_id = bean.getId();

        // Any payType reaching this line other than 0 is 1, since 3 was rejected above.
        if (payType==0) ThirdUtils.WXPay(getActivity(), params);
        else ThirdUtils.AliPay(getActivity(), params);
    }

    // 获取游戏列表
    private void getGameList() {
        // Requests the games that can be recharged at a discount, tagged with this fragment so
        // OkGo can cancel the request by tag.
        PostRequest postRequest = OkGo.<McResponse<ArrayList<PayZheKouBean>>>post(HttpCom.PAY_RechargeGame).tag(this)
                .params("sdk_version", "1");

        postRequest.execute(new JsonCallback<McResponse<ArrayList<PayZheKouBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<PayZheKouBean>>> response) {
                ArrayList<PayZheKouBean> data = response.body().data;
                // Results are appended rather than replacing the list; a null or empty result
                // leaves it unchanged.
                if (data != null && data.size() > 0) {
                    list.addAll(data);
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<PayZheKouBean>>> response) {
                // Errors are only logged and the list stays as it was, so the select button keeps
                // showing the no-games toast.
                if (response.getException() != null) {
                    MCLog.e("获取充值游戏失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Receives the game picked in the popup. It dismisses selectGamePopupWindow, so it expects the
     * popup from the select-game click to exist.
     */
    @BusUtils.Bus(tag = "PayDiscount")
    public void BusMethod(PayZheKouBean bean) {
        this.bean = bean;
        tvGameName.setText(bean.getGame_name());
        selectGamePopupWindow.dismiss();

        tvBili.setText(bean.getDiscount()+"折");
        tvBili.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg_yes));
        tvBili.setTextColor(getResources().getColor(R.color.font_lan));
        // Discounts are in tenths: a discount of 8.5 gives bili 0.85, so an amount of 100 shows
        // 85.00.
        bili=Double.valueOf(bean.getDiscount())/10;
        compute();
    }

    //RMB
    private void compute(){
        // Skipped when money is empty, leaving whatever tvYuan already shows; in that case the
        // watcher has already set it to 0.
        if (!money.equals("")){
            double small = bili * (Double.valueOf(money));
            // Always shows two decimal places; 30 at bili 0.9 formats as 27.00.
            DecimalFormat df = new DecimalFormat("#.00");
            tvYuan.setText(df.format(small));
        }
    }

    // 获取支付方式
    private void getPayWay() {
        // Each channel whose flag equals 1 gets its button shown.
        PostRequest postRequest = OkGo.<McResponse<PayWayBean>>post(HttpCom.PAY_WAY).tag(this);
        postRequest.execute(new JsonCallback<McResponse<PayWayBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PayWayBean>> response) {
                PayWayBean data = response.body().data;
                if (data.getAlipay().equals("1")) {
                    btnZfb.setVisibility(View.VISIBLE);
                } else {
                    btnZfb.setVisibility(View.GONE);
                }
                if (data.getWeixin().equals("1")) {
                    btnWx.setVisibility(View.VISIBLE);
                } else {
                    // When WeChat is off, the selection moves to Alipay so that the default
                    // channel 0 cannot point at a hidden button.
                    btnWx.setVisibility(View.GONE);
                    payType=1;
                    btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                    btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                }

                // With both channels off, payType becomes 3, overriding the 1 just set, and Pay()
                // then refuses.
                if (!data.getWeixin().equals("1")&&!data.getAlipay().equals("1")){
                    payType=3; //3代表啥都没开着 ，禁止支付;
                }
            }

            @Override
            public void onError(Response<McResponse<PayWayBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent teardown, matching the registration in initView so that no
        // bus event reaches a destroyed fragment.
        BusUtils.unregister(this);
    }
}
