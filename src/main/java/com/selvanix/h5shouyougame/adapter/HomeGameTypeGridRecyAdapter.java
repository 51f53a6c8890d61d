/*
 * Shows the home page's game categories as a grid of icon-and-name cells. A tap switches
 * MainActivity to its game page through GoGame. It then posts a Game_type bus event whose
 * GameTypeJump carries this adapter's gameType and the tapped category's name. The category list
 * must not be null, because the count reads its size directly. The activity is typed as
 * MainActivity, because the click handler calls its GoGame method.
 */
package com.selvanix.h5shouyougame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.HomeBean;
import com.selvanix.h5shouyougame.bean.GameTypeJump;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.MainActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.List;

/**
 * 首页游戏分类网格：点击到游戏页的该分类
 */
public class HomeGameTypeGridRecyAdapter extends RecyclerView.Adapter<HomeGameTypeGridRecyAdapter.ViewHolder> {
    private List<HomeBean.GameTypeListsBean> listData;
    private MainActivity activity;
    /**
     * Set once in the constructor and copied into every event this adapter posts, so all cells in
     * one grid send the same gameType. Only the name differs from cell to cell.
     */
    private String gameType;

    public HomeGameTypeGridRecyAdapter(List<HomeBean.GameTypeListsBean> listData, MainActivity activity, String gameType) {
        this.listData = listData;
        this.activity = activity;
        this.gameType = gameType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeBean.GameTypeListsBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getType_name());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page switch happens before the event is posted. Both run in the same click
                // handler.
                activity.GoGame();
                GameTypeJump gameTypeJump = new GameTypeJump();
                gameTypeJump.gameType = gameType;
                gameTypeJump.name = bean.getType_name();
                // Posted under the tag Game_type; code registered with BusUtils for that tag
                // receives the GameTypeJump.
                BusUtils.post("Game_type", gameTypeJump);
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
        NiceImageView imgIcon;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row view is kept, so the click listener covers the full cell.
            this.view = view;
        }
    }
}
