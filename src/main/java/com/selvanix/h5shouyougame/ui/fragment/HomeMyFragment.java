/*
 * Shows the account page: a header that switches between a logged-out panel and a logged-in
 * profile panel, four balance counters, and two fixed four-column grids of shortcut tiles.
 * initView binds the views through ButterKnife, sizes the status-bar spacer and fills both grids
 * once. onResume then calls getData each time the screen comes back. getData reads the current
 * user from SQLiteDbHelper: with none it resets the header and counters locally, otherwise it
 * posts to HttpCom.GET_MY_DATA and fills the views from the UserDetBean reply. Taps arrive through
 * onViewClicked, which sends logged-out users to LoginActivity for account actions and otherwise
 * opens the matching activity or web page, or posts a bus event.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.HomeMyCommonGridRecyAdapter;
import com.selvanix.h5shouyougame.adapter.HomeMyServiceGridRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.MyGridBean;
import com.selvanix.h5shouyougame.bean.UserDetBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.PayCenterActivity;
import com.selvanix.h5shouyougame.ui.activity.RegisterActivity;
import com.selvanix.h5shouyougame.ui.activity.ShiWanWebviewActivity;
import com.selvanix.h5shouyougame.ui.activity.UserInfoActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.io.IOException;
import java.util.ArrayList;

public class HomeMyFragment extends BaseFragment {
    private static final String TAG = "HomeMyFragment";
    /**
     * These view fields are assigned by HomeMyFragment_ViewBinding when initView calls
     * ButterKnife.bind, and are set back to null by its unbind; they are null before initView
     * runs.
     */
    ImageView btnEdit;
    NiceImageView imgHread;
    TextView tvNickname;
    TextView tvAccount;
    TextView tvPhone;
    TextView tvAttest;
    LinearLayout layoutLoginOk;
    TextView btnLogin;
    TextView btnRegist;
    LinearLayout layoutLoginOn;
    TextView btnSign;
    TextView tvPtb;
    TextView tvPoint;
    TextView btnPay;
    TextView btnShop;
    RelativeLayout layoutCenter;
    RecyclerView recyViewCommon;
    RecyclerView recyViewService;
    ImageView imgLine;
    TextView btnShiWanTiXian;
    TextView btnYaoqingTiXian;
    TextView tvShiwan;
    TextView tvYaoqing;

    /**
     * Glide options shared by both branches of getData. They are built lazily on first use and
     * then reused, with the default head drawable as both placeholder and error image.
     */
    private RequestOptions options;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_my;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG, "保存数据");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            MCLog.e(TAG, "恢复数据" + savedInstanceState.getInt("aaa"));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View inflate) {
        // Must come first, because every view field used below, and later in getData and
        // onViewClicked, is null until the binding is attached to the inflated view.
        ButterKnife.bind(this, inflate);
        // Makes the spacer image exactly as tall as the system status bar, so the header content
        // starts below it; StatusBarUtil.setIsHuaWei then receives the same view and the context.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine,getContext());
        // Registered here and unregistered in onDestroy; the two calls belong together.
        BusUtils.register(this);
        imgHread.isCircle(true);
        // With four columns, the seven common tiles lay out as a row of four and a row of three,
        // and the six service tiles as a row of four and a row of two.
        recyViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> common = getCommonBeans();
        HomeMyCommonGridRecyAdapter adapter = new HomeMyCommonGridRecyAdapter(common, getActivity());
        recyViewCommon.setAdapter(adapter);
        recyViewService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> serviceBeans = getServiceBeans();
        HomeMyServiceGridRecyAdapter serviceGridRecyAdapter = new HomeMyServiceGridRecyAdapter(serviceBeans, getActivity());
        recyViewService.setAdapter(serviceGridRecyAdapter);
    }

    /**
     * Builds the seven common-grid tiles in display order; each bean carries only an icon drawable
     * and a label.
     */
    private ArrayList<MyGridBean> getCommonBeans() {
        ArrayList<MyGridBean> beans = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_score);
        bean.name = "任务中心";
        beans.add(bean);
        MyGridBean bean2 = new MyGridBean();
        bean2.img = getResources().getDrawable(R.mipmap.personal_centre_ico_coupon);
        bean2.name = "代金券";
        beans.add(bean2);
        MyGridBean bean3 = new MyGridBean();
        bean3.img = getResources().getDrawable(R.mipmap.personal_centre_ico_rebate);
        bean3.name = "充值返利";
        beans.add(bean3);
        MyGridBean bean4 = new MyGridBean();
        bean4.img = getResources().getDrawable(R.mipmap.personal_centre_ico_friends);
        bean4.name = "邀请奖励";
        beans.add(bean4);
        MyGridBean bean5 = new MyGridBean();
        bean5.img = getResources().getDrawable(R.mipmap.personal_centre_ico_game);
        bean5.name = "我的游戏";
        beans.add(bean5);
        MyGridBean bean6 = new MyGridBean();
        bean6.img = getResources().getDrawable(R.mipmap.personal_centre_ico_gift);
        bean6.name = "我的礼包";
        beans.add(bean6);
        MyGridBean bean7 = new MyGridBean();
        bean7.img = getResources().getDrawable(R.mipmap.personal_centre_ico_recovery);
        bean7.name = "小号回收";
        beans.add(bean7);
        return beans;
    }

    private ArrayList<MyGridBean> getServiceBeans() {
        ArrayList<MyGridBean> beans = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_bill);
        bean.name = "账单详情";
        beans.add(bean);
        MyGridBean bean2 = new MyGridBean();
        bean2.img = getResources().getDrawable(R.mipmap.personal_centre_ico_money);
        bean2.name = "绑币余额";
        beans.add(bean2);
        MyGridBean bean3 = new MyGridBean();
        bean3.img = getResources().getDrawable(R.mipmap.personal_centre_ico_order);
        bean3.name = "商品订单";
        beans.add(bean3);
        MyGridBean bean4 = new MyGridBean();
        bean4.img = getResources().getDrawable(R.mipmap.my_ico_message);
        bean4.name = "信息中心";
        beans.add(bean4);
        MyGridBean bean5 = new MyGridBean();
        bean5.img = getResources().getDrawable(R.mipmap.personal_centre_ico_server);
        bean5.name = "联系客服";
        beans.add(bean5);
        MyGridBean bean6 = new MyGridBean();
        bean6.img = getResources().getDrawable(R.mipmap.personal_centre_ico_shiwan);
        bean6.name = "试玩奖励";
        beans.add(bean6);
        return beans;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the header matches whatever login state is stored when the
        // user comes back from another activity.
        getData();
    }

    /**
     * The login state decides the path. A null user is handled locally with no request, while any
     * stored user triggers one network fetch whose OkGo callbacks update the views later on the
     * main thread.
     */
    private void getData() {
        if (SQLiteDbHelper.getUser() == null) {
            // Logged-out state shows the login/register panel, hides the profile panel and resets
            // all four counters to "0", so values from a previous account are not left on screen.
            layoutLoginOn.setVisibility(View.VISIBLE);
            layoutLoginOk.setVisibility(View.GONE);
            if (options == null)
                options = new RequestOptions()
                        .placeholder(R.mipmap.my_personal_centre_head)
                        .error(R.mipmap.my_personal_centre_head)
                ;
            Glide.with(MCUtils.con).load("").apply(options).into(imgHread);
            tvPtb.setText("0");
            tvPoint.setText("0");
            tvShiwan.setText("0");
            tvYaoqing.setText("0");
            return;
        }
        // Tagged with this fragment so OkGo can match the request by tag.
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserDetBean>> response) {
                        UserDetBean data = response.body().data;
                        // Panel visibility changes only on a successful reply, so while the
                        // request is pending the previous state stays on screen.
                        layoutLoginOn.setVisibility(View.GONE);
                        layoutLoginOk.setVisibility(View.VISIBLE);
                        if (options == null)
                            options = new RequestOptions()
                                    .placeholder(R.mipmap.my_personal_centre_head)
                                    .error(R.mipmap.my_personal_centre_head)
                            ;
                        Glide.with(MCUtils.con).load(data.getHead_icon()).apply(options).into(imgHread);
                        // Nickname, account and phone are each hidden when empty or null rather
                        // than shown blank. Account and phone get a label prefix, and the phone is
                        // passed through MCUtils.setTingPhone before display.
                        if (TextUtils.isEmpty(data.getNickname())) {
                            tvNickname.setVisibility(View.GONE);
                        } else {
                            tvNickname.setVisibility(View.VISIBLE);
                            tvNickname.setText(data.getNickname());
                        }
                        if (TextUtils.isEmpty(data.getAccount())) {
                            tvAccount.setVisibility(View.GONE);
                        } else {
                            tvAccount.setVisibility(View.VISIBLE);
                            tvAccount.setText("账号：" + data.getAccount());
                        }
                        if (TextUtils.isEmpty(data.getPhone())) {
                            tvPhone.setVisibility(View.GONE);
                        } else {
                            tvPhone.setText("手机：" + MCUtils.setTingPhone(data.getPhone()));
                            tvPhone.setVisibility(View.VISIBLE);
                        }
                        // Only the exact string "0" shows the unverified text; any other value,
                        // such as "1" or "2", shows the verified text.
                        if (data.getAge_status().equals("0")) {
                            tvAttest.setText("实名认证：未认证");
                        } else {
                            tvAttest.setText("实名认证：已认证");
                        }
                        // Counters take the server strings as given: getBalance into tvPtb,
                        // getShop_point into tvPoint, getAward_balance into tvShiwan and
                        // getShare_balance into tvYaoqing, the same four views the logged-out
                        // branch resets.
                        tvPtb.setText(data.getBalance());
                        tvPoint.setText(data.getShop_point());
                        tvShiwan.setText(data.getAward_balance());
                        tvYaoqing.setText(data.getShare_balance());
                    }

                    @Override
                    public void onError(Response<McResponse<UserDetBean>> response) {
                        // Only failures carrying an exception are handled. An IOException just
                        // logs and shows the error text, while any other exception type also
                        // removes the stored login through SQLiteDbHelper.deleteLoginUser.
                        if (response.getException() != null) {
                            MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                            if (!(response.getException() instanceof IOException)) SQLiteDbHelper.deleteLoginUser();
                        }
                    }
                });
    }

    /**
     * Click handler for the ten views wired in HomeMyFragment_ViewBinding. The login guard runs
     * before the switch, so any case whose id is in the guarded set can rely on getUser() being
     * non-null.
     */
    public void onViewClicked(View view) {
        // Actions that need a logged-in user go to the login screen instead
        if ((view.getId() == R.id.btn_sign || view.getId() == R.id.btn_pay || view.getId() == R.id.btn_login
                || view.getId() == R.id.btn_edit || view.getId() == R.id.img_hread
                || view.getId() == R.id.btn_shiwan_tixian || view.getId() == R.id.btn_yaoqing_tixian)
                && SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // btn_login has no case here: when logged out the guard catches it, and when logged in a
        // tap does nothing. btn_regist and btn_shop are outside the guard and act in both states.
        switch (view.getId()) {
            case R.id.btn_sign:
                CheckSign();
                break;
            case R.id.img_hread:
            case R.id.btn_edit:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_regist:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.btn_pay:
                startActivity(new Intent(getActivity(), PayCenterActivity.class));
                break;
            case R.id.btn_shop:
                BusUtils.post("GO_SHOP");
                break;
            case R.id.rl_layout_center:
                // rl_layout_center is not in the guarded set, so it checks the user itself; a
                // logged-out tap here does nothing instead of opening LoginActivity.
                if (SQLiteDbHelper.getUser() != null)
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_shiwan_tixian:
                Intent intent = new Intent(getActivity(), ShiWanWebviewActivity.class);
                // getUser() is non-null here because this id is guarded above. The URL is
                // ServerUrl plus a path plus the token; for example, token abc gives ServerUrl +
                // "Tplay/award/token/abc".
                intent.putExtra("url", HttpCom.ServerUrl + "Tplay/award/token/" + SQLiteDbHelper.getUser().token);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_yaoqing_tixian:
                Intent intent2 = new Intent(getActivity(), ShiWanWebviewActivity.class);
                intent2.putExtra("url", HttpCom.ServerUrl + "Cash/index/token/" + SQLiteDbHelper.getUser().token);
                getActivity().startActivity(intent2);
                break;
        }
    }

    /**
     * Repeats the login check of onViewClicked, then posts to USER_CHECK_SIGN before opening the
     * sign page in WebViewActivity with the user's token appended to USER_SIGN_VIEW.
     */
    private void CheckSign() {
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        OkGo.<McResponse<String>>post(HttpCom.USER_CHECK_SIGN)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // Success and error open the same URL, so the check's outcome never
                        // changes where the user lands; the request only decides when the page
                        // opens.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", HttpCom.USER_SIGN_VIEW + SQLiteDbHelper.getUser().token);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", HttpCom.USER_SIGN_VIEW + SQLiteDbHelper.getUser().token);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Public way to re-run getData, so the header and counters follow the currently stored login
     * without waiting for onResume.
     */
    public void clearData() {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
