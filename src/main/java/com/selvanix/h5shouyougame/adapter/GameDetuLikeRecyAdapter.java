/*
 * Shows the guess-you-like games on a game detail page as a RecyclerView of icon-and-name cells.
 * Each bind loads the icon with Glide and sets the name. Tapping anywhere on the cell opens the
 * game detail screen for that game. The list is fixed at construction: there is no setData, and
 * the list must not be null because the item count reads its size directly.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GassUlikeBean;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

/**
 * 游戏详情：猜你喜欢
 */
public class GameDetuLikeRecyAdapter extends RecyclerView.Adapter<GameDetuLikeRecyAdapter.ViewHolder> {
    private ArrayList<GassUlikeBean> listData;
    private Activity activity;

    public GameDetuLikeRecyAdapter(ArrayList<GassUlikeBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_ulike, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GassUlikeBean bean = listData.get(position);
        // Glide is started with MCUtils.con, not the row's own view, and the request options come
        // from the shared GlideUtils instance.
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        // The listener goes on the whole row view, which the holder keeps in view, not on a single
        // child.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The detail screen reads the target game under the key game_id.
                intent.putExtra("game_id", bean.getId());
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
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife must bind before the next lines, because imgIcon is null until bind
            // fills it.
            ButterKnife.bind(this, view);
            this.view = view;
            // Corner radius 9 is set once per holder at creation, so recycled rows keep it without
            // resetting it on each bind.
            imgIcon.setCornerRadius(9);
        }
    }
}
