/*
 * Lists each game's bound balance in a RecyclerView, inflating one item_balance row per entry and
 * setting the game name and the balance text. Rows are display-only and have no click handling.
 * setData replaces the list and redraws every row. A null list yields a count of zero, so nothing
 * is bound.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.BalanceBean;

import java.util.ArrayList;

/**
 * 余额：各游戏的绑定平台币
 */
public class BalanceRecyAdapter extends RecyclerView.Adapter<BalanceRecyAdapter.ViewHolder> {
    private ArrayList<BalanceBean.BinddataBean> listData;
    private Activity activity;

    public BalanceRecyAdapter(ArrayList<BalanceBean.BinddataBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    public void setData(ArrayList<BalanceBean.BinddataBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the list without a null check. This holds because getItemCount reports zero for a
        // null list, so RecyclerView never asks to bind a position then.
        BalanceBean.BinddataBean bean = listData.get(position);
        holder.tvGameName.setText(bean.getGame_name());  //游戏名字
        holder.tvBalance.setText(bean.getBind_balance()); //绑币余额
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGameName;
        TextView tvBalance;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Binds both text fields from the row view before any bind call reads them.
            ButterKnife.bind(this, view);
        }
    }
}
