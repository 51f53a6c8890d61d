/*
 * Lists a game's transaction items as RecyclerView rows, each with an icon, title, server name,
 * price and accumulated top-up amount, plus a buy button. Tapping buy sends a user without a login
 * to LoginActivity. Otherwise it opens SmallAccountTransactionActivity with the item's url, or
 * shows a toast when the url is empty. setListData swaps in the caller's own list, not a copy, and
 * redraws all rows.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.TransactionBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.SmallAccountTransactionActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameDetTransactionRecyAdapter extends RecyclerView.Adapter<GameDetTransactionRecyAdapter.ViewHolder> {
    private ArrayList<TransactionBean> listData = new ArrayList<>();
    private Activity activity;

    public GameDetTransactionRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListData(ArrayList<TransactionBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TransactionBean transaction = listData.get(position);
        // Glide ties each load to its target view, so when a row is recycled its earlier icon
        // request is replaced by this one.
        Glide.with(MCUtils.con).load(transaction.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvTitle.setText(transaction.getTitle());
        // Puts the label and a yuan sign before the amount, so an accumulation of 120 shows as
        // 累充¥120.
        holder.tvLeichong.setText("累充¥" + transaction.getAccumulation());
        holder.tvPrice.setText(transaction.getPrice());
        holder.tvServer.setText("区服 " + transaction.getServer_name());

        // Set on every bind so the listener captures this row's bean rather than the one from the
        // row this holder showed before.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // An empty or null url never starts the activity; only a toast is shown.
                if (!TextUtils.isEmpty(transaction.getUrl())) {
                    Intent intent = new Intent(activity, SmallAccountTransactionActivity.class);
                    intent.putExtra("url", transaction.getUrl());
                    activity.startActivity(intent);
                } else {
                    MCUtils.TS("地址为空，跳转失败");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView btnBuy;
        TextView tvTitle;
        TextView tvServer;
        TextView tvPrice;
        TextView tvLeichong;
        private final View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Must run after ButterKnife.bind, because imgIcon is null until the binding fills it.
            imgIcon.setCornerRadius(6);
        }
    }
}
