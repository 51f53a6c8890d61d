/*
 * Lists game server openings in a RecyclerView using item_open_server. Each row shows game name,
 * server name, a size or player-count line, icon and start time, plus one action button. The
 * button's text, style and enabled state depend on the game's sdk_version and download status. A
 * button click opens the login screen, an H5 game page or the game detail screen, while a click
 * elsewhere on the row opens the detail screen. The constructor's type string only changes the
 * time format.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GameServerBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class OpenServerRecyAdapter extends RecyclerView.Adapter<OpenServerRecyAdapter.ViewHolder> {
    private ArrayList<GameServerBean> listData;
    private Activity activity;
    /**
     * The value "2" selects the time format with "today" and no date; every other value gets month
     * and day. It must not be null, as equals is called on it.
     */
    private final String type;

    public OpenServerRecyAdapter(ArrayList<GameServerBean> listData, Activity activity, String type) {
        this.listData = listData;
        this.activity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_server, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GameServerBean gameServerBean = listData.get(position);

        holder.tvName.setText(gameServerBean.getGame_name());
        holder.tvServer.setText(gameServerBean.getServer_name());
        // sdk_version "1" shows the game size and "3" shows a player count, such as 120 followed
        // by "people playing". For any other value tvSize keeps its old text, which on a recycled
        // holder is the previous row's. getSdk_version must not return null.
        if (gameServerBean.getSdk_version().equals("1")) {
            holder.tvSize.setText(gameServerBean.getGame_size());
        }
        if (gameServerBean.getSdk_version().equals("3")) {
            holder.tvSize.setText(gameServerBean.getPlay_num() + "人在玩");
        }
        Glide.with(MCUtils.con).load(gameServerBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

        // With type "2" the word for "today" comes before HH:mm, as in 今日14:30. Otherwise it reads
        // like 05-21 14:30.
        if (type.equals("2")) {
            holder.tvTime.setText("今日" + MCUtils.getTimestamp(gameServerBean.getStart_time(), "HH:mm"));
        } else {
            holder.tvTime.setText(MCUtils.getTimestamp(gameServerBean.getStart_time(), "MM-dd HH:mm"));
        }

        // Version "3" rows get the start label (开始), the lan_30pt_bg_k background, the font_lan
        // color and an enabled button. All other rows get the download label (下载).
        if (gameServerBean.getSdk_version().equals("3")) {
            holder.btnStartGame.setText("开始");
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setEnabled(true);
        } else {
            holder.btnStartGame.setText("下载");
            // Background, text color and enabled state are set in every branch, so a recycled
            // holder never keeps a previous row's disabled look. An xia_status of 0 greys the
            // button out and disables it.
            if (gameServerBean.getXia_status() == 0) {
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
                holder.btnStartGame.setEnabled(false);
            } else {
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                holder.btnStartGame.setEnabled(true);
            }
        }
        holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the sdk_version test on the bean captured at bind time, so the action
                // always matches the label set above.
                if (gameServerBean.getSdk_version().equals("3")) {
                    // With no stored user, the login screen opens instead of the game.
                    if (SQLiteDbHelper.getUser() == null) {
                        Intent intent=new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    } else {
                        // A null URL, an empty one or the literal text "null" counts as missing.
                        // It is logged and the click does nothing more.
                        if (gameServerBean.getPlay_url() == null || gameServerBean.getPlay_url().equals("") || gameServerBean.getPlay_url().equals("null")) {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                            return;
                        }
                        Intent intent = new Intent(activity, LoadH5GameActivity.class);
                        intent.putExtra("url", gameServerBean.getPlay_url());
                        activity.startActivity(intent);
                    }
                } else {
                    // Rows other than "3", labelled download, go to the detail screen with the
                    // game id.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", gameServerBean.getGame_id());
                    activity.startActivity(intent);
                }
            }
        });

        // holder.view is the row root, so taps outside the button open the same detail screen for
        // the same game id.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", gameServerBean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Must run after ButterKnife.bind has filled imgIcon. The radius 9 is passed as is to
            // NiceImageView.
            imgIcon.setCornerRadius(9);
        }

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_start_game)
        TextView btnStartGame;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server)
        TextView tvServer;
    }
}
