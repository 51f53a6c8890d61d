/*
 * Lists past search terms and, on a tap, posts the tapped row's index as text on the
 * SEARCH_HISTORY bus tag. The receiver looks the term up by that index. setData swaps the list and
 * redraws all rows. The list must not be null, because the count reads its size directly.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.db.DBSreachRecord;

import java.util.ArrayList;

/**
 * 搜索历史：点一条再搜一次（SearchActivity.SearchGame 收到它的下标）
 */
public class SearchHistoryRecyAdapter extends RecyclerView.Adapter<SearchHistoryRecyAdapter.ViewHolder> {

    private ArrayList<DBSreachRecord> listData;
    private Activity activity;

    public SearchHistoryRecyAdapter(ArrayList<DBSreachRecord> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    public void setData(ArrayList<DBSreachRecord> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(listData.get(position).name);
        // Only the name text is clickable, not the whole row.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // reflects the row's current place after any changes; for example, a tap on the
                // third row posts "2". RecyclerView reports NO_POSITION (-1) while a holder has no
                // valid adapter position, and that value would be posted as "-1".
                BusUtils.post("SEARCH_HISTORY", holder.getAdapterPosition() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
