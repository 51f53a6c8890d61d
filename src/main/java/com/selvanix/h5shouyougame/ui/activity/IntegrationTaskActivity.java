/*
 * Shows the user's point balance and point-earning tasks, and routes each task button to the
 * screen or request that completes it. onResume calls getData, which fetches the task list and
 * repaints every point label and button state. The response also sets isBinded, which later
 * decides what the binding button does. Clicks arrive through onViewClicked, which sends any user
 * without a stored login to LoginActivity first. The invite and unbind paths each make their own
 * request and open the next screen only from its success callback.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.PointTaskBean;
import com.selvanix.h5shouyougame.bean.ShareBean;
import com.selvanix.h5shouyougame.bean.UserDetBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.StatusBarUtil;

import skin.support.content.res.SkinCompatResources;

public class IntegrationTaskActivity extends BaseActivity {

    /**
     * Used as the prefix of the toast shown when the share response carries no data.
     */
    private String TAG = "IntegrationTaskActivity";
    /**
     * These view fields carry no annotations here; IntegrationTaskActivity_ViewBinding assigns
     * them during ButterKnife.bind, so they are null before binding and again after unbind.
     */
    RelativeLayout btnBack;
    LinearLayout btnZhangdan;
    TextView btnShop;
    TextView tvSignPoint;
    TextView tvSignMsg;
    TextView btnSign;
    TextView tvBindingPoint;
    TextView btnBinding;
    TextView tvFristPayPoint;
    TextView btnFristPay;
    TextView btnPay;
    TextView tvInvitePoint;
    TextView btnInvite;
    TextView tvPoint;
    TextView tvPayPoint;
    ImageView imgLine;
    /**
     * Written only by getData's success callback, so it stays false until the first task response
     * arrives. Until then, a tap on the binding button opens PhoneBindingActivity.
     */
    private boolean isBinded;
    /**
     * Holds the last share response; getShareUrl overwrites it on each invite tap.
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integration_task);
        // Must run before imgLine is touched below, because binding is what fills the view fields.
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        // Sizes the imgLine spacer to the status bar height, so content is not drawn under the
        // translucent status bar set just above.
        ViewGroup.LayoutParams layoutParams = imgLine.getLayoutParams();
        layoutParams.height = BarUtils.getStatusHeight(this);
        imgLine.setLayoutParams(layoutParams);
        // Paired with the unregister in onDestroy, so the bus does not keep this activity after it
        // is gone.
        BusUtils.register(this);
    }

    /**
     * Every bound button calls this single handler, which switches on the view id.
     */
    public void onViewClicked(View view) {
        // Everything except the shop and back buttons requires a logged-in user
        if (view.getId() == R.id.btn_shop || view.getId() == R.id.btn_back) {
        } else {
            // Returning here means the later cases that read the stored user's token never see a
            // null user.
            if (SQLiteDbHelper.getUser() == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zhangdan:
                Intent intent = new Intent(this, BillActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_shop:
                // Posts the tag through BusUtils for whichever subscriber handles it, then closes
                // this screen.
                BusUtils.post("GO_SHOP");
                finish();
                break;
            case R.id.btn_sign:
                Intent signIntent = new Intent(this, WebViewActivity.class);
                // The token is appended directly to the end of the sign-in page URL.
                signIntent.putExtra("url", HttpCom.USER_SIGN_VIEW + SQLiteDbHelper.getUser().token);
                startActivity(signIntent);
                break;
            case R.id.btn_binding:
                // isBinded reflects the last task response. When the phone is already bound, the
                // current number is fetched first and the unbind screen is opened from that
                // request's callback.
                if (isBinded) {
                    getUserInfo();
                } else {
                    Intent bindIntent = new Intent(this, PhoneBindingActivity.class);
                    startActivity(bindIntent);
                }
                break;
            case R.id.btn_frist_pay:
                // Both pay buttons post the same tag and close this screen.
                BusUtils.post("GO_HOME");
                finish();
                break;
            case R.id.btn_pay:
                BusUtils.post("GO_HOME");
                finish();
                break;
            case R.id.btn_invite:
                // Opens nothing directly; the web view is started only once the share URL request
                // succeeds.
                getShareUrl();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made on screens started from here, such as a
        // completed binding or sign-in.
        getData();
    }

    /**
     * Closes this activity when called from outside; nothing in this class calls it.
     */
    public void colseActivity() {
        finish();
    }

    /**
     * Repaints the balance and each task from a single response; the task rows are filled in a
     * fixed sequence inside the callback.
     */
    private void getData() {
        OkGo.<McResponse<PointTaskBean>>post(HttpCom.SHOP_POINT)
                .tag(this)
                .execute(new JsonCallback<McResponse<PointTaskBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointTaskBean>> response) {
                        PointTaskBean bean = response.body().data;
                        // Points are set as text directly, so the server value is shown exactly as
                        // it arrives.
                        tvPoint.setText(bean.getUser_point().getShop_point());
                        tvSignMsg.setText(bean.getSign_in().getRemark());
                        // Only the value 1 counts as complete; any other value shows the active
                        // style. For the sign-in task, a completed row shows getTopoint and an
                        // open row shows getAddpoint.
                        if (bean.getSign_in().getIs_complete() == 1) {
                            btnSign.setText("已完成");
                            tvSignPoint.setText("+" + bean.getSign_in().getTopoint());
                            btnSign.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnSign.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                        } else {
                            btnSign.setText("去签到");
                            tvSignPoint.setText("+" + bean.getSign_in().getAddpoint());
                            btnSign.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnSign.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        tvBindingPoint.setText("+" + bean.getBind_phone().getPoint());
                        if (bean.getBind_phone().getIs_complete() == 1) {
                            // The only place isBinded is set, and onViewClicked reads it to choose
                            // the unbind or bind path.
                            isBinded = true;
                            btnBinding.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnBinding.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                            btnBinding.setText("已完成");
                        } else {
                            isBinded = false;
                            btnBinding.setText("去绑定");
                            btnBinding.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnBinding.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        // This row and btnFristPay are driven by the share_game task data.
                        tvFristPayPoint.setText("+" + bean.getShare_game().getPoint());
                        if (bean.getShare_game().getIs_complete() == 1) {
                            btnFristPay.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnFristPay.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                            btnFristPay.setText("已完成");
                        } else {
                            btnFristPay.setText("开始");
                            btnFristPay.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnFristPay.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        // The per-recharge rate text is built from the share_article point value.
                        tvPayPoint.setText("每充值1元可获得" + bean.getShare_article().getPoint() + "积分");
                        tvInvitePoint.setText("+" + bean.getInvite_friend().getPoint());
                    }

                    @Override
                    public void onError(Response<McResponse<PointTaskBean>> response) {
                        // Errors are only logged, and only when an exception is present; the
                        // labels keep whatever the previous response set.
                        if (response.getException() != null) {
                            MCLog.e("获取积分任务失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void getShareUrl() {
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        shareBean = response.body().data;
                        if (shareBean == null) {
                            ToastUtils.showShortToast(IntegrationTaskActivity.this, TAG + "：获取url为空，跳转失败");
                            return;
                        }
                        // Stored in the static MCUtils.shareBean before the web view opens, so the
                        // value outlives this activity.
                        MCUtils.shareBean = shareBean;
                        Intent intent = new Intent(IntegrationTaskActivity.this, WebViewActivity.class);
                        intent.putExtra("url", shareBean.getHome_url());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * The phone number passed to PhoneUnBindingActivity comes from this request, not from local
     * data.
     */
    private void getUserInfo() {
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserDetBean>> response) {
                        UserDetBean bean = response.body().data;
                        Intent intent = new Intent(IntegrationTaskActivity.this, PhoneUnBindingActivity.class);
                        intent.putExtra("phone", bean.getPhone());
                        startActivity(intent);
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
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, which balances the register call made in onCreate.
        BusUtils.unregister(this);
    }
}
