/*
 * Shows points-shop goods in a RecyclerView with cover, name and price in points. A tap first
 * checks for a stored user: with none, it opens the login screen and stops. With a user, it posts
 * the item on one of two bus tags, chosen by goods type. Physical goods go to order confirmation
 * and other goods are exchanged directly by whoever handles those tags. The list is set only in
 * the constructor and must not be null, because the count reads its size directly.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.ShopBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCBus;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

/**
 * 积分商城商品
 */
public class ShopRecyAdapter extends RecyclerView.Adapter<ShopRecyAdapter.ViewHolder> {
    private ArrayList<ShopBean> listData;
    private Activity activity;

    public ShopRecyAdapter(ArrayList<ShopBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopBean bean = listData.get(position);
        holder.tvName.setText(bean.getGood_name());
        // Appends the points suffix to the price; for example, a price of 500 shows as 500积分.
        holder.tvPoint.setText(bean.getPrice() + "积分");
        // The cover is loaded through MCUtils.con with the shared GlideUtils options.
        Glide.with(MCUtils.con).load(bean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no stored user only opens the login screen and posts no event, so the
                // user must tap again after logging in.
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                //实物去确认订单，虚拟物品直接兑换
                if (bean.getGood_type() == 1) {
                    // The whole bean is sent, so the receiver gets its id, name, price and type
                    // without another lookup.
                    BusUtils.post(MCBus.Physical_Exchange, bean);
                } else {
                    BusUtils.post(MCBus.Virtual_Exchange, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_point)
        TextView tvPoint;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Binding must come before setCornerRadius, because imgIcon is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            this.view = view;
            // Radius 9 is set once per holder at creation and stays in place when the holder is
            // recycled.
            imgIcon.setCornerRadius(9);
        }
    }
}
