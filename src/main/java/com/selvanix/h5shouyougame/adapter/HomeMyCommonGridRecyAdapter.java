/*
 * Shows the personal-center grid in a RecyclerView, one cell per MyGridBean with its icon and
 * name, and turns a tap into navigation. The tapped position, not the bean, picks the action in
 * onItemClick, so the order of listData has to match its cases. Every action but the first needs a
 * stored user. The share action first fetches a ShareBean from the server, keeps it in
 * MCUtils.shareBean, and then opens it in a web view.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.MyGridBean;
import com.selvanix.h5shouyougame.bean.ShareBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.FullCouponActivity;
import com.selvanix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;
import com.selvanix.h5shouyougame.ui.activity.MyGiftActivity;
import com.selvanix.h5shouyougame.ui.activity.MyRebateActivity;
import com.selvanix.h5shouyougame.ui.activity.ShiWanWebviewActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountRecoveryActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * 首页个人中心 网格 适配器
 */
public class HomeMyCommonGridRecyAdapter extends RecyclerView.Adapter<HomeMyCommonGridRecyAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * The list is held as given, so changing its length or order without notifying changes which
     * action a cell starts.
     */
    private ArrayList<MyGridBean> listData;
    private String TAG = "HomeMyCommonGridRecyAdapter";
    /**
     * Last ShareBean received from the share request, also stored in MCUtils.shareBean.
     */
    private ShareBean data;

    /**
     * 适配器构造
     *
     * @param listData 网格图标数据
     */
    public HomeMyCommonGridRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false lets the item layout take its parameters
        // from the RecyclerView without adding the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        MyGridBean bean = listData.get(position);
        holder.imgIcon.setImageDrawable(bean.img);
        holder.tvName.setText(bean.name);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the cell is bound, so the action stays tied to that
                // index until the cell is bound again.
                onItemClick(position);
            }
        });
    }

    /**
     * 各个图标点击监听
     */
    private void onItemClick(int position) {
        // Position 0 works without login; any other tap with no stored user opens the login screen
        // and stops.
        if (position != 0) {
            if (null == SQLiteDbHelper.getUser()) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return;
            }
        }
        // Cases follow the cell order; positions above 7 fall to default and do nothing.
        switch (position) {
            case 0: // 积分任务
                activity.startActivity(new Intent(activity, IntegrationTaskActivity.class));
                break;
            case 1: // 优惠券
                activity.startActivity(new Intent(activity, FullCouponActivity.class));
                break;
            case 2: // 我的返利
                activity.startActivity(new Intent(activity, MyRebateActivity.class));
                break;
            case 3: // 分享链接
                getShareUrl();
                break;
            case 4: // 我的游戏
                activity.startActivity(new Intent(activity, MyGameActivity.class));
                break;
            case 5: // 我的礼包
                activity.startActivity(new Intent(activity, MyGiftActivity.class));
                break;
            case 6: // 小号回收
                activity.startActivity(new Intent(activity, SmallAccountRecoveryActivity.class));
                break;
            case 7: // 试玩奖励
                Intent intent = new Intent(activity, ShiWanWebviewActivity.class);
                // getUser is not null here because the check above returns for every nonzero
                // position without a user.
                intent.putExtra("url", HttpCom.ServerUrl + "Tplay/award/token/" + SQLiteDbHelper.getUser().token);
                activity.startActivity(intent);
                break;
            default:
        }
    }

    /**
     * 获取分享链接
     */
    private void getShareUrl() {
        // The loading dialog is dismissed on each path of the callback: null data, successful
        // navigation and error.
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        data = response.body().data;
                        // The value is stored in the shared MCUtils.shareBean before the null
                        // check, so a null response also clears any earlier value there.
                        MCUtils.shareBean = data;
                        if (MCUtils.shareBean == null) {
                            MCUtils.DissLoadDialog();
                            MCUtils.TS("页面跳转失败：shareBean is null !");
                            return;
                        }
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", MCUtils.shareBean.getHome_url());
                        intent.putExtra("show_back", false);
                        activity.startActivity(intent);
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        MCUtils.DissLoadDialog();
                        // Failures are logged only when an exception is attached, and no toast is
                        // shown.
                        if (response.getException() != null) {
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cell root, used as the click target in onBindViewHolder.
         */
        private final View view;
        ImageView imgIcon;
        View redView;
        TextView tvName;
        LinearLayout layoutView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
