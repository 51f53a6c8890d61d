/*
 * Shows a game's welfare entries as rows, each with a colored category label, a text line and an
 * arrow, and opens NewsDetActivity with the entry's id when a row is tapped. The list is held by
 * reference from the constructor. getItemCount caps the list at five rows until ShowAll(true) is
 * called, after which every entry is shown. ShowAll stores the flag and refreshes the whole list
 * so the new count takes effect.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GameWelfare;
import com.selvanix.h5shouyougame.ui.activity.NewsDetActivity;

import java.util.ArrayList;

public class GameDetActRecyAdapter extends RecyclerView.Adapter<GameDetActRecyAdapter.ViewHolder> {
    private ArrayList<GameWelfare> listData;
    private Activity activity;
    /**
     * False by default, so a list longer than five starts collapsed to its first five entries.
     */
    private boolean show;

    public GameDetActRecyAdapter(ArrayList<GameWelfare> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public GameDetActRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_act, parent, false);
        GameDetActRecyAdapter.ViewHolder viewHolder = new GameDetActRecyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // Only positions below getItemCount are bound, so while the list is collapsed, entries
        // from index 5 on are never read.
        final GameWelfare gameWelfare = listData.get(i);
        //  类型 1公告 2活动 3攻略 4资讯
        switch (gameWelfare.type) {
            case 1:
                holder.tvLab.setBackgroundResource(R.drawable.qlan_30pt_bg);
                holder.tvLab.setText("公告");
                break;
            case 2:
                holder.tvLab.setBackgroundResource(R.drawable.zi_30pt_bg);
                holder.tvLab.setText("活动");
                break;
            case 3:
                holder.tvLab.setBackgroundResource(R.drawable.huang_30pt_bg);
                holder.tvLab.setText("攻略");
                break;
            case 4:
                holder.tvLab.setBackgroundResource(R.drawable.fenhong_30pt_bg);
                holder.tvLab.setText("资讯");
                break;
        }
        holder.tvCon.setText(gameWelfare.con);
        // The arrow is made visible on every bind, so a recycled row always shows it.
        holder.imgJiantou.setVisibility(View.VISIBLE);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetActivity.class);
                // gameWelfare is captured on each bind, so each row's listener sends the id of the
                // entry that row currently shows.
                intent.putExtra("id", gameWelfare.id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 8 entries give 5 while show is false and 8 after ShowAll(true); 3 entries give
        // 3 either way.
        if (listData.size() > 5) {
            if (show) {
                return listData.size();
            } else {
                return 5;
            }
        } else {
            return listData.size();
        }
    }

    /**
     * Keeps the row root for the click listener; ButterKnife.bind fills the three annotated fields
     * from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

        @BindView(R.id.tv_lab)
        TextView tvLab;
        @BindView(R.id.tv_con)
        TextView tvCon;
        @BindView(R.id.img_jiantou)
        ImageView imgJiantou;
    }


    /**
     * notifyDataSetChanged is needed because only getItemCount reads the flag; without it the
     * visible row count would not change. A null argument throws when it is unboxed into the
     * boolean field.
     */
    public void ShowAll(Boolean b) {
        show = b;
        notifyDataSetChanged();
    }

}
