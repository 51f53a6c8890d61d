/*
 * Shows search results as rows in a RecyclerView, backed by a list of game beans and the search
 * screen that owns it. Each bind loads the icon, name and type. It then chooses the size text,
 * button text and badge from the SDK version. Up to five tag labels are built, each with its own
 * color. A tap saves the game name as a search record and refreshes the screen's history. It then
 * opens the game detail screen with the game's id.
 */
package com.selvanix.h5shouyougame.adapter;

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
import com.selvanix.h5shouyougame.bean.SreachGameBean;
import com.selvanix.h5shouyougame.db.DBSreachRecord;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.SearchActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.GameLabel;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameRecyAdapter extends RecyclerView.Adapter<SearchGameRecyAdapter.ViewHolder> {

    private ArrayList<SreachGameBean> listData;
    private SearchActivity activity;

    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    public SearchGameRecyAdapter(ArrayList<SreachGameBean> listData, SearchActivity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_start_game)
        TextView btnStartGame;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_playNum)
        TextView tvPlayNum;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.game_label)
        LabelListView gameLabel;
        @BindView(R.id.tv_weiduan)
        TextView tvWeiduan;

        private final View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Set once per holder, since holders are reused across rows.
            imgIcon.setCornerRadius(9);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_game, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SreachGameBean gameBean = listData.get(position);
        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(gameBean.getGame_name());
        holder.tvType.setText(gameBean.getGame_type_name());
        // Precondition: getSdk_version must be non-null. A version that is neither "1" nor "3"
        // leaves the size, button and badge as a reused holder last showed them.
        if (gameBean.getSdk_version().equals("1")) {
            holder.tvSize.setText(gameBean.getGame_size());
            holder.btnStartGame.setText("下载");
            holder.tvWeiduan.setVisibility(View.GONE);
        }
        // Version "3" shows the play count as the size text. For example, 120 players gives
        // "120人在玩". The badge is shown only when getMicro is exactly 1.
        if (gameBean.getSdk_version().equals("3")) {
            holder.tvSize.setText(gameBean.getPlay_count() + "人在玩");
            holder.btnStartGame.setText("开始");
            if (gameBean.getMicro() == 1) {
                holder.tvWeiduan.setVisibility(View.VISIBLE);
            } else {
                holder.tvWeiduan.setVisibility(View.GONE);
            }
        }


        // Only the list returned here matters below; an empty list clears the labels instead of
        // building them.
        List<String> stringList = MCUtils.Separation(gameBean.getGame_tag());


        if (stringList.size() > 0) {
            ArrayList<GameLabel> list = new ArrayList<>();

            // Only indexes 0 to 4 get a label, so a tag list of 7 entries yields 5 colored labels
            // and the last 2 are dropped.
            for (int y = 0; y < stringList.size(); y++) {
                if (y == 0) {
                    GameLabel label = new GameLabel();
                    label.name = stringList.get(y);
                    label.backgroudColor = "#55ADF2";
                    list.add(label);
                }
                if (y == 1) {
                    GameLabel label = new GameLabel();
                    label.name = stringList.get(y);
                    label.backgroudColor = "#FDC36A";
                    list.add(label);
                }
                if (y == 2) {
                    GameLabel label = new GameLabel();
                    label.name = stringList.get(y);
                    label.backgroudColor = "#EF918E";
                    list.add(label);
                }
                if (y == 3) {
                    GameLabel label = new GameLabel();
                    label.name = stringList.get(y);
                    label.backgroudColor = "#C697F6";
                    list.add(label);
                }
                if (y == 4) {
                    GameLabel label = new GameLabel();
                    label.name = stringList.get(y);
                    label.backgroudColor = "#F08A5D";
                    list.add(label);
                }
            }

            holder.gameLabel.setSize(10);
            holder.gameLabel.setData(list);
        } else {
            // Clearing is needed because a reused holder may still show labels from a previous
            // row.
            holder.gameLabel.Clear();
        }


        // A new listener is set on every bind so that it captures this row's bean rather than one
        // from a reused holder.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBSreachRecord dbSreachRecord = new DBSreachRecord();
                dbSreachRecord.name = gameBean.getGame_name();
                dbSreachRecord.sreachTime = System.currentTimeMillis();
                // The record is written before UpDataHistory runs, so the refreshed history
                // already contains this game.
                SQLiteDbHelper.addSreachRecord(dbSreachRecord);
                activity.UpDataHistory();

                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                activity.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list and must match it at the moment
        // RecyclerView asks.
        return listData.size();
    }
}
