/*
 * Shows a fixed grid of service tiles, each with an icon and name from a MyGridBean, and turns a
 * tap into navigation. onBindViewHolder fills the item and attaches a click listener that hands
 * the bound position to onItemClick. onItemClick first sends a signed-out user to LoginActivity.
 * Otherwise it picks the action only by position, so the order of the caller's list must match its
 * switch. Positions 0 to 3 open the bill, balance, shop order and message screens, 4 calls
 * MCUtils.contactQQ, and 5 opens ShiWanWebviewActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.MyGridBean;
import com.selvanix.h5shouyougame.bean.ShareBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.BalanceActivity;
import com.selvanix.h5shouyougame.ui.activity.BillActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.MyMsgActivity;
import com.selvanix.h5shouyougame.ui.activity.ShiWanWebviewActivity;
import com.selvanix.h5shouyougame.ui.activity.ShopOrderActivity;

import java.util.ArrayList;

/**
 * 我的服务GridRecyclerView适配器
 */
public class HomeMyServiceGridRecyAdapter extends RecyclerView.Adapter<HomeMyServiceGridRecyAdapter.ViewHolder> {
    private String TAG = "HomeMyServiceGridRecyAdapter";
    /**
     * Kept as the caller's reference; its size is the tile count and its order decides which
     * action each tile runs.
     */
    private ArrayList<MyGridBean> listData;
    private Activity activity;
    private ShareBean data;

    public HomeMyServiceGridRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @NonNull
    @Override
    public HomeMyServiceGridRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        HomeMyServiceGridRecyAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMyServiceGridRecyAdapter.ViewHolder holder, final int position) {
        MyGridBean bean = listData.get(position);

        holder.imgIcon.setImageDrawable(bean.img);
        holder.tvName.setText(bean.name);

        // The listener keeps the position from this bind, so a tap reports the index the item had
        // when it was last bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    /**
     * When getUser returns null, every tile opens the login screen. For a signed-in user, a
     * position outside 0 to 5 matches no case and the tap does nothing.
     */
    private void onItemClick(int position) {
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            switch (position) {
                case 0:  // 账单
                    activity.startActivity(new Intent(activity, BillActivity.class));
                    break;
                case 1:   // 余额
                    activity.startActivity(new Intent(activity, BalanceActivity.class));
                    break;
                case 2:   // 商城订单
                    activity.startActivity(new Intent(activity, ShopOrderActivity.class));
                    break;
                case 3:   // 我的消息
                    activity.startActivity(new Intent(activity, MyMsgActivity.class));
                    break;
                case 4:   // 联系客服
                        MCUtils.contactQQ(activity,MCUtils.QQ);
                    break;
                case 5:   // 试玩赚
                    Intent intent5 = new Intent(activity, ShiWanWebviewActivity.class);
                    // The URL is ServerUrl, then "Tplay/award/token/", then the user's token; for
                    // example, a token abc ends the URL in Tplay/award/token/abc. It calls getUser
                    // again and relies on the null check above.
                    intent5.putExtra("url", HttpCom.ServerUrl + "Tplay/award/token/" + SQLiteDbHelper.getUser().token);
                    activity.startActivity(intent5);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.red_view)
        View redView;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
