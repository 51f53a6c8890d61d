/*
 * Shows invited friends, one row per ShareListBean, from a list the caller passes in and the
 * adapter keeps by reference. Each bind fills three texts from the bean's fields. The account goes
 * through MCUtils.setTingPhone and the creation time through MCUtils.timeToDate, while the award
 * coin is shown as given. The row count always follows the list's current size.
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
import com.selvanix.h5shouyougame.bean.ShareListBean;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 邀请好友RecyclerView适配器
 */
public class InviteFriendRecyAdapter extends RecyclerView.Adapter<InviteFriendRecyAdapter.ViewHolder> {

    private ArrayList<ShareListBean> listData;
    private Activity activity;

    public InviteFriendRecyAdapter(ArrayList<ShareListBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @NonNull
    @Override
    public InviteFriendRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_friend, parent, false);
        InviteFriendRecyAdapter.ViewHolder viewHolder = new InviteFriendRecyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteFriendRecyAdapter.ViewHolder holder, int position) {
        ShareListBean bean = listData.get(position);
        // The account is not shown raw but after MCUtils.setTingPhone has processed it; the award
        // coin is set unchanged and the creation time is converted by MCUtils.timeToDate.
        holder.tvAccount.setText(MCUtils.setTingPhone(bean.getUser_account()));
        holder.tvMoney.setText(bean.getAward_coin());
        holder.tvTime.setText(MCUtils.timeToDate(bean.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; changes to the caller's list appear only after the caller
        // notifies the adapter.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_account)
        TextView tvAccount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
