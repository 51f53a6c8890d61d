/*
 * Shows point records in a RecyclerView using item_bill, in one of two modes fixed by the
 * constructor's type. Type 0 lists gains: item name, a plus amount, and the game name when there
 * is one. Any other type lists spending: a label for exchanging platform coins (good_type 6) or
 * goods, a minus amount, and for goods the goods name in the game-name slot. Both modes show the
 * creation time.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.PointRecordBean;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class PointRecordRecyAdapter extends RecyclerView.Adapter<PointRecordRecyAdapter.ViewHolder> {
    private ArrayList<PointRecordBean> listData;
    /**
     * 0 selects the earned layout; every other value selects the spent layout.
     */
    private final int type;
    private Activity activity;

    public PointRecordRecyAdapter(ArrayList<PointRecordBean> listData, Activity activity, int type) {
        this.listData = listData;
        this.type = type;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PointRecordBean bean = listData.get(position);
        if (type == 0) {
            holder.tvBz.setText(bean.getGood_name());
            holder.tvPoint.setText("+" + bean.getPay_amount());
            // Visibility is set in both branches, so a recycled row never keeps a hidden or shown
            // state from the previous bean.
            if (TextUtils.isEmpty(bean.getGame_name())) {
                holder.tvGameName.setVisibility(View.GONE);
            } else {
                holder.tvGameName.setVisibility(View.VISIBLE);
                holder.tvGameName.setText(bean.getGame_name());
            }

        } else {
            // good_type 6 labels the row as a platform-coin exchange and hides the name line. A
            // pay_amount of 50 then shows as -50.
            if (bean.getGood_type() == 6) {
                holder.tvBz.setText("兑换平台币");
                holder.tvGameName.setVisibility(View.GONE);
            } else {
                holder.tvBz.setText("兑换商品");
                holder.tvGameName.setVisibility(View.VISIBLE);
                holder.tvGameName.setText(bean.getGood_name());
            }
            holder.tvPoint.setText("-" + bean.getPay_amount());
        }
        // The pattern puts two spaces between date and time, giving yyyy-MM-dd, two spaces, then
        // HH:mm:ss.
        holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(), "yyyy-MM-dd  HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and onBindViewHolder never reads
        // it.
        if (listData == null) {
            return 0;
        } else {
            return listData.size();
        }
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
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_bz)
        TextView tvBz;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
    }
}
