/*
 * Shows general games in a RecyclerView, one row per GameBean of the list passed in. Each bind
 * fills the icon, name and type, uses sdk_version to pick the size text and button label, turns
 * the bean's tag string into up to five colored labels, and styles the button from sdk_version and
 * xia_status. The button starts the H5 player, sends the user to login first, or opens the game
 * detail screen; tapping the rest of the row always opens the detail screen.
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
import com.selvanix.h5shouyougame.bean.GameBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.GameLabel;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameGameRecyAdapter extends RecyclerView.Adapter<GameGameRecyAdapter.ViewHolder> {

    private ArrayList<GameBean> listData;
    private Activity activity;

    /**
     * Holds the caller's list without copying it; the activity supplies skinned drawables and
     * colors and starts every screen opened here.
     */
    public GameGameRecyAdapter(ArrayList<GameBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());
        // Value "1" rows show the game size with a download label and hide tvWeiduan; "3" rows
        // below show the play count, e.g. 120 gives "120人在玩", and show tvWeiduan only when micro
        // is 1.
        if (bean.getSdk_version().equals("1")){
            holder.tvSize.setText(bean.getGame_size());
            holder.btnStartGame.setText("下载");
            holder.tvWeiduan.setVisibility(View.GONE);
        }
        // For values other than "1" and "3" neither block runs, so the size text, button label and
        // tvWeiduan keep what the holder showed before.
        if (bean.getSdk_version().equals("3")){
            holder.tvSize.setText(bean.getPlay_num()+"人在玩");
            holder.btnStartGame.setText("开始");
            if (bean.getMicro() == 1){
                holder.tvWeiduan.setVisibility(View.VISIBLE);
            }else {
                holder.tvWeiduan.setVisibility(View.GONE);
            }
        }



        //游戏标签
        List<String> listGameLabel = MCUtils.Separation(bean.getGame_tag());
        // MCUtils.Separation splits game_tag into a list; only its first five entries become
        // labels, each position with its own fixed color, so seven tags give five labels and the
        // sixth and seventh are dropped.
        if (listGameLabel.size()>0){
            ArrayList<GameLabel> gameLabels = new ArrayList<>();
            for (int i = 0; i < listGameLabel.size(); i++) {
                if (i==0) {
                    GameLabel gameLabel = new GameLabel();
                    gameLabel.name = listGameLabel.get(i);
                    gameLabel.backgroudColor = "#55ADF2";
                    gameLabels.add(gameLabel);
                }
                if (i==1) {
                    GameLabel gameLabel = new GameLabel();
                    gameLabel.name = listGameLabel.get(i);
                    gameLabel.backgroudColor = "#FDC36A";
                    gameLabels.add(gameLabel);
                }
                if (i==2) {
                    GameLabel gameLabel = new GameLabel();
                    gameLabel.name = listGameLabel.get(i);
                    gameLabel.backgroudColor = "#EF918E";
                    gameLabels.add(gameLabel);
                }
                if (i==3) {
                    GameLabel gameLabel = new GameLabel();
                    gameLabel.name = listGameLabel.get(i);
                    gameLabel.backgroudColor = "#C697F6";
                    gameLabels.add(gameLabel);
                }
                if (i==4) {
                    GameLabel gameLabel = new GameLabel();
                    gameLabel.name = listGameLabel.get(i);
                    gameLabel.backgroudColor = "#F08A5D";
                    gameLabels.add(gameLabel);
                }
            }
            holder.gameLabel.setSize(10);
            holder.gameLabel.setData(gameLabels);
        }else{
            // With no tags the view is cleared, since a reused holder would otherwise still show
            // the previous game's labels.
            holder.gameLabel.Clear();
        }

        // Unlike the text above, the button style has an else branch: "3" rows always get the
        // enabled style, and every other row is greyed and disabled when xia_status is 0, enabled
        // otherwise.
        if (bean.getSdk_version().equals("3")){
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setEnabled(true);
        }else {
            if (bean.getXia_status() == 0){
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
                holder.btnStartGame.setEnabled(false);
            }else {
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                holder.btnStartGame.setEnabled(true);
            }
        }

        // The listener captures this bind's bean, so it is replaced on every bind and a reused
        // holder never acts on an earlier game.
        holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.getSdk_version().equals("3")){
                    // An H5 game needs a stored user; without one the login screen opens and the
                    // tap ends there.
                    if (SQLiteDbHelper.getUser() == null){
                        activity.startActivity(new Intent(activity,LoginActivity.class));
                    }else {
                        //判断播放链接是否为空
                        if (bean.getPlay_url() == null || bean.getPlay_url().equals("") || bean.getPlay_url().equals("null")){
                            // A null, empty or literal "null" play URL is only logged, so the tap
                            // has no visible effect.
                            MCLog.e("H5游戏链接","游戏链接为空");
                            return;
                        }
                        Intent intent1 = new Intent(activity, LoadH5GameActivity.class);
                        intent1.putExtra("url", bean.getPlay_url());
                        activity.startActivity(intent1);
                    }
                }else {
                    // Non-"3" rows do not start the game from this button but open the detail
                    // screen keyed by the game id.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id",bean.getId());
                    activity.startActivity(intent);
                }

            }
        });

        // The rest of the row opens the detail screen no matter the sdk_version.
        holder.view.setOnClickListener(new View.OnClickListener() {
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
        TextView tvType;
        TextView tvSize;
        LabelListView gameLabel;
        TextView tvWeiduan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fields stay null until ButterKnife fills them from the row view, so the imgIcon call
            // must follow this line.
            ButterKnife.bind(this,itemView);
            this.view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
