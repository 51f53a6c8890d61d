/*
 * Shows a list of featured games from home page data, one row per list entry. Each row loads the
 * icon with Glide, shows the name and type, shows the first tag from the game's tag string when
 * there is one, and opens GameDetActivity with the game id on tap.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.HomeBean;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBoutiqueGameRecyAdapter extends RecyclerView.Adapter<HomeBoutiqueGameRecyAdapter.ViewHolder> {

    private ArrayList<HomeBean.GameListsBean.BoGameListsBean> listData;
    private Activity activity;

    public HomeBoutiqueGameRecyAdapter(ArrayList<HomeBean.GameListsBean.BoGameListsBean> listData, Activity activity)
    {
        this.listData=listData;
        this.activity=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_boutique_game,parent,false);
        HomeBoutiqueGameRecyAdapter.ViewHolder holder=new HomeBoutiqueGameRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeBoutiqueGameRecyAdapter.ViewHolder holder, int position)
    {
        // Rows map one to one onto list indexes, with no offset.
        HomeBean.GameListsBean.BoGameListsBean gameBean=listData.get(position);
        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(gameBean.getGame_name());
        holder.tvType.setText(gameBean.getGame_type_name());
        //显示标签
        List<String> list = MCUtils.Separation(gameBean.getGame_tag());
        if (list.size()>0){
            holder.tvBiaoqian.setVisibility(View.VISIBLE);
            holder.tvBiaoqian.setText(list.get(0));
        }else {
            // INVISIBLE keeps the label's space so rows with and without a tag line up; it also
            // hides a tag left over from an earlier bind of this recycled holder.
            holder.tvBiaoqian.setVisibility(View.INVISIBLE);
        }

        // Set again on each bind so a recycled row opens the game it now shows.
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
    public int getItemCount()
    {
        // An empty list gives no rows.
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView tvName;
        TextView tvType;
        TextView tvBiaoqian;

        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Runs after ButterKnife.bind, which sets imgIcon.
            imgIcon.setCornerRadius(9);
        }
    }
}
