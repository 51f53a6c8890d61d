/*
 * Lists rebate records in a RecyclerView. Each row shows when the record was created, the amount
 * with a plus sign, and the game name. Rows use item_rebate with fields bound by ButterKnife, and
 * no click handlers are set.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.MyRebateBean;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class MyRebateAdapter extends RecyclerView.Adapter<MyRebateAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount calls size on it with no null check.
     */
    private ArrayList<MyRebateBean> listData;
    private Activity activity;

    public MyRebateAdapter(ArrayList<MyRebateBean> listData, Activity activity) {
        this.activity = activity;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyRebateBean bean = listData.get(position);
        // The same create_time is shown twice, once through MCUtils.getDate and once through
        // MCUtils.timeToSecond. A newline joins the two, giving the time field two lines.
        holder.tvTime.setText(MCUtils.getDate(bean.getCreate_time()) + "\n" + MCUtils.timeToSecond(bean.getCreate_time()));
        // A plus sign is put before whatever getRatio_amount returns, so 5 becomes +5.
        holder.tvPrice.setText("+" + bean.getRatio_amount());
        holder.tvRemark.setText(bean.getGame_name());
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
    }
}
