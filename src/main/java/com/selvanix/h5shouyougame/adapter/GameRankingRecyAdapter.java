/*
 * Shows a ranked game list that starts at the fourth entry of the list it is given. Each row reads
 * the GameBean three places ahead of its position, loads the icon with Glide, shows the name,
 * type, features, a micro-client badge and a size or player-count line, and opens GameDetActivity
 * with the game id on tap. The item count is reduced by the same three entries, so positions and
 * list indexes stay in step.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GameBean;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameRankingRecyAdapter extends RecyclerView.Adapter<GameRankingRecyAdapter.ViewHolder> {

    /**
     * The shared list; indexes 0 to 2 are never bound here, and rows map to index position + 3.
     */
    private ArrayList<GameBean> listData;
    private Activity activity;

    public GameRankingRecyAdapter(ArrayList<GameBean> listData, Activity activity)
    {
        this.listData=listData;
        this.activity=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_ranking,parent,false);
        GameRankingRecyAdapter.ViewHolder holder=new GameRankingRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // the first three entries are shown elsewhere, so this list starts at rank 4
        holder.tvRanking.setText((position+4)+"");
        // Same offset as the rank text: position 0 reads listData[3] and shows rank 4; with 10
        // games, positions 0 to 6 cover indexes 3 to 9.
        GameBean gameBean=listData.get(position+3);
        // Loads the icon URL into the rounded image view using the options from GlideUtils.
        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(gameBean.getGame_name());
        holder.tvType.setText(gameBean.getGame_type_name());
        holder.tvJieshao.setText(gameBean.getFeatures());
        //是否是微端
        if (gameBean.getMicro()==1){
            holder.tvWeiduan.setVisibility(View.VISIBLE);
        }else {
            holder.tvWeiduan.setVisibility(View.GONE);
        }
        // Only versions "1" and "3" set the size line; for any other value tvSize keeps the text
        // from an earlier bind of this recycled holder. The version string is expected to be
        // non-null, as equals is called on it.
        if (gameBean.getSdk_version().equals("1")){
            holder.tvSize.setText(gameBean.getGame_size());
        }
        //sdk版本为3
        if (gameBean.getSdk_version().equals("3")){
            // Version "3" shows the player count with the suffix "人在玩" instead of a download size.
            holder.tvSize.setText(gameBean.getPlay_num()+"人在玩");
        }

        // The listener is set again on every bind so a recycled row opens the game it now shows,
        // not one bound earlier.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",gameBean.getId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Subtracts the three skipped entries and clamps at zero: 10 games give 7 rows, while 2
        // games give 0 rather than a negative count.
        return Math.max(listData.size()-3, 0);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView tvRanking;
        RelativeLayout layoutRanking;
        TextView tvName;
        TextView tvFanli;
        TextView tvType;
        TextView tvSize;
        TextView tvJieshao;
        TextView tvWeiduan;

        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            // ButterKnife fills the view fields from the row view through the generated binding;
            // every field is null until this call.
            ButterKnife.bind(this, view);
            this.view = view;
            // Must follow bind, since imgIcon is set only by it.
            imgIcon.setCornerRadius(9);
        }
    }
}
