/*
 * Lists messages, one row per MyMsgBean, from a list the caller passes in and the adapter keeps by
 * reference. Each bind writes the type name as the title and the creation time as a formatted
 * timestamp. It also builds a sentence from the game name, server name and the start time
 * converted by MCUtils.timeToHour. The row count is the list's current size.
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
import com.selvanix.h5shouyougame.bean.MyMsgBean;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 消息RecyclerView适配器
 */
public class MsgRecyAdapter extends RecyclerView.Adapter<MsgRecyAdapter.ViewHolder> {
    private ArrayList<MyMsgBean> listData;
    private Activity activity;

    public MsgRecyAdapter(ArrayList<MyMsgBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MsgRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        MsgRecyAdapter.ViewHolder viewHolder = new MsgRecyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MsgRecyAdapter.ViewHolder holder, int position) {
        MyMsgBean bean = listData.get(position);

        // The sentence has the form 《game》 - server将于time开服，快点去玩吧！; for example, game X and server
        // S1 give 《X》 - S1将于, then the converted start time, then 开服，快点去玩吧！.
        holder.tvMsg.setText("《" + bean.getGame_name() + "》 - " + bean.getServer_name() + "将于" + MCUtils.timeToHour(bean.getStart_time()) + "开服，快点去玩吧！");
        holder.tvName.setText(bean.getType_name());
        // The creation time is formatted with the pattern yyyy-MM-dd HH:mm:ss by
        // MCUtils.getTimestamp.
        holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(),"yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
