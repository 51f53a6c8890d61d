/*
 * Shows rebate games in a RecyclerView, one row per RebateGameBean of the list passed in. Each
 * bind reads the bean's sdk_version to pick the size text, button label and button style, and to
 * decide what the button does: start the H5 player, send the user to login first, or open the game
 * detail screen. Tapping the rest of the row always opens the detail screen.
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

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.RebateGameBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class GameFanLiRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<RebateGameBean> listData;
    private Activity activity;

    /**
     * The list is held, not copied, so the caller's later edits change what the adapter reads; the
     * activity supplies skinned drawables and colors and starts every screen opened here.
     */
    public GameFanLiRecyAdapter(ArrayList<RebateGameBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Set on every bind because holders are reused: this list always shows the feature text
        // and never the tag labels.
        viewHolder.tvJieshao.setVisibility(View.VISIBLE);
        viewHolder.gameLabel.setVisibility(View.GONE);
        final RebateGameBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(viewHolder.imgIcon);
        viewHolder.tvName.setText(bean.getGame_name());
        viewHolder.tvType.setText(bean.getGame_type_name());
        viewHolder.tvJieshao.setText(bean.getFeatures());
        // Value "1" rows show the game size and a download label, and the button is greyed and
        // disabled when xia_status is 0. Values other than "1" and "3" match neither block, so
        // those texts and styles stay as the last bind left them.
        if (bean.getSdk_version().equals("1")){
            viewHolder.tvSize.setText(bean.getGame_size());
            viewHolder.btnStartGame.setText("下载");
            viewHolder.tvWeiduan.setVisibility(View.GONE);
            if (bean.getXia_status() == 0){
                viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.hui_30pt_bg));
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_999999));
                viewHolder.btnStartGame.setEnabled(false);
            }else {
                viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
                viewHolder.btnStartGame.setEnabled(true);
            }
        }
        // Value "3" rows show the play count instead of a size, e.g. 120 becomes "120人在玩", with an
        // always-enabled start button; tvWeiduan is shown only when micro is 1.
        if (bean.getSdk_version().equals("3")){
            viewHolder.tvSize.setText(bean.getPlay_num()+"人在玩");
            viewHolder.btnStartGame.setText("开始");
            viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
            viewHolder.btnStartGame.setEnabled(true);
            if (bean.getMicro() == 1){
                viewHolder.tvWeiduan.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvWeiduan.setVisibility(View.GONE);
            }
        }

        // The listener captures this position's bean, so a reused holder gets a fresh listener on
        // each bind and never acts on an earlier game.
        viewHolder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getSdk_version().equals("3")){
                    // With no stored user the H5 game is not opened; the login screen is started
                    // instead and the tap ends there.
                    if (SQLiteDbHelper.getUser() == null){
                        activity.startActivity(new Intent(activity,LoginActivity.class));
                    }else {
                        //判断播放链接是否为空
                        if (bean.getPlay_url() == null || bean.getPlay_url().equals("") || bean.getPlay_url().equals("null")){
                            // A missing play URL, an empty one or the literal text "null" is only
                            // logged, so the tap does nothing visible.
                            MCLog.e("H5游戏链接","游戏链接为空");
                            return;
                        }
                        Intent intent1 = new Intent(activity, LoadH5GameActivity.class);
                        intent1.putExtra("url", bean.getPlay_url());
                        activity.startActivity(intent1);
                    }
                }else {
                    // Every non-"3" bean opens the detail screen keyed by its id instead of
                    // starting anything itself.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id",bean.getId());
                    activity.startActivity(intent);
                }
            }
        });

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",bean.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final View view;
        NiceImageView imgIcon;
        TextView btnStartGame;
        TextView tvName;
        TextView tvFanli;
        TextView tvType;
        TextView tvSize;
        LabelListView gameLabel;
        TextView tvJieshao;
        TextView tvWeiduan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the corner radius call, since imgIcon stays null until
            // ButterKnife fills it from the row view.
            ButterKnife.bind(this,itemView);
            this.view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
