/*
 * Adapter for a game row list built on the discount row layout. Binding sets only the visibility
 * of the description and label views, and the item count is a fixed eight, so the list it is given
 * does not affect what is shown. The adapter is typed on the generic holder, so each bind casts to
 * its own ViewHolder.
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
import com.selvanix.h5shouyougame.bean.GameBean;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;

public class GamehotRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GameBean> listData;
    private Activity activity;

    public GamehotRecyAdapter(ArrayList<GameBean> listData, Activity activity)
    {
        this.listData=listData;
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Rows use the item_game_discount layout; the holder below expects every id its binding
        // looks up to exist in it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_discount,parent,false);
        GamehotRecyAdapter.ViewHolder holder=new GamehotRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Safe only because onCreateViewHolder returns this class's ViewHolder for every view
        // type.
        GamehotRecyAdapter.ViewHolder viewHolder=(GamehotRecyAdapter.ViewHolder)holder;
        // Each bind shows the description and hides the label list; no other field is set.
        viewHolder.tvJieshao.setVisibility(View.VISIBLE);
        viewHolder.gameLabel.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount()
    {
        // The count stays eight whatever listData holds, including when it is empty.
        return 8;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView btnStartGame;
        TextView tvName;
        TextView tvFanli;
        TextView tvType;
        TextView tvSize;
        LabelListView gameLabel;
        TextView tvJieshao;

        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Must come after ButterKnife.bind, which is what sets imgIcon.
            imgIcon.setCornerRadius(9);
        }
    }
}
