/*
 * Lists news items in a RecyclerView, each row showing the title and the creation time as a date.
 * A tap opens the news detail screen for that item by id. The list is set only in the constructor
 * and must not be null, because the count reads its size directly.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.NewsBean;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.NewsDetActivity;

import java.util.ArrayList;

/**
 * 资讯列表：标题和发布日期，点开看详情
 */
public class NewsRecyAdapter extends RecyclerView.Adapter<NewsRecyAdapter.ViewHolder> {

    private ArrayList<NewsBean> listData;
    private Activity activity;

    public NewsRecyAdapter(ArrayList<NewsBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsBean bean = listData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The creation time is formatted through MCUtils.getTimestamp with the pattern yyyy-MM-dd,
        // giving a four-digit year and two-digit month and day with no time of day.
        holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(), "yyyy-MM-dd"));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetActivity.class);
                // The detail screen reads the news item under the key id.
                intent.putExtra("id", bean.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
