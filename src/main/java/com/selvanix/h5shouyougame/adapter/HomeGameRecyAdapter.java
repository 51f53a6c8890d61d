/*
 * Feeds a home-screen RecyclerView with one of two game lists, hot or new, chosen by type, and
 * mixes up to two banner rows into it. getItemCount and getItemViewType decide where the banners
 * sit, and onBindViewHolder reverses that shift to map each game row back to its list index. Game
 * rows show an icon, name, tag labels and a start or download button. Clicks open detail, web,
 * login or H5 game screens through the held Activity. setType swaps the list and redraws every
 * row.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.HomeBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.GameLabel;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 首页游戏
 */
public class HomeGameRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hot game list used when type is 1; its size is read without a null check, so it must be
     * non-null.
     */
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> listData;
    /**
     * Banners for the hot list; only the first two are ever shown, and null or empty means no
     * banner rows.
     */
    private final List<HomeBean.AdvListsBean> advListsBean;
    private Activity activity;
    /**
     * 1 selects the hot list and its banners, and any other value selects the new list; setType
     * only ever writes 1 or 2.
     */
    private int type = 1;
    /**
     * Starts out empty so that type 2 still works when the constructor receives null.
     */
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> newGameListsBeans = new ArrayList<>();
    /**
     * Banners for the new list, under the same rules as advListsBean.
     */
    private final List<HomeBean.AdvListsBean> advnewList;

    /**
     * Keeps the given lists by reference; a null new-game list leaves the empty default in place.
     */
    public HomeGameRecyAdapter(ArrayList<HomeBean.GameListsBean.HotGameListsBean> listData, ArrayList<HomeBean.GameListsBean.HotGameListsBean> newGameListsBeans, List<HomeBean.AdvListsBean> advListsBean, List<HomeBean.AdvListsBean> advnewList, Activity activity) {
        this.listData = listData;
        if (newGameListsBeans != null) {
            this.newGameListsBeans = newGameListsBeans;
        }
        this.advListsBean = advListsBean;
        this.advnewList = advnewList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than TYPE_GAME gets the banner layout.
        if (viewType == TYPE_GAME) {
            // 从 XML 布局文件加载视图
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game_type, parent, false);
            holder = new HomeGameRecyAdapter.TypeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the row kind so that the holder cast below matches what onCreateViewHolder
        // built for this position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_TYPE) {
            HomeGameRecyAdapter.TypeViewHolder typeViewHolder = (HomeGameRecyAdapter.TypeViewHolder) holder;
            final HomeBean.AdvListsBean finalAdvListsBean;
            if (type == 1) {
                // The first banner always sits at position 10 or earlier and the second one later,
                // so position decides the index; with 20 hot games and two banners, position 10
                // shows banner 0 and position 16 shows banner 1.
                if (position <= 10) {
                    finalAdvListsBean = advListsBean.get(0);
                } else {
                    finalAdvListsBean = advListsBean.get(1);
                }
                // Hot mode tags the banner with the hot-recommend text and colors; the else branch
                // uses the new-game text and colors instead.
                typeViewHolder.tvType.setText("热门推荐");
                typeViewHolder.tvType.setTextColor(activity.getResources().getColor(R.color.title_zi));
                typeViewHolder.tvType.setBackgroundResource(R.drawable.type_hot_bg);
            } else {
                if (position <= 10) {
                    finalAdvListsBean = advnewList.get(0);
                } else {
                    finalAdvListsBean = advnewList.get(1);
                }
                typeViewHolder.tvType.setText("新游推荐");
                typeViewHolder.tvType.setTextColor(activity.getResources().getColor(R.color.font_D5B003));
                typeViewHolder.tvType.setBackgroundResource(R.drawable.type_new_bg);
            }
            // Loads the banner image with the shared Glide options, using the context held in
            // MCUtils.con.
            Glide.with(MCUtils.con).load(finalAdvListsBean.getImage()).apply(GlideUtils.getInstance().getApply()).into(typeViewHolder.imgType);
            typeViewHolder.tvName.setText(finalAdvListsBean.getTitle());
            typeViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // content_type 1 opens the url in a web view, and 3 treats the url field as a
                    // game id for the detail page; any other value makes the click do nothing.
                    if (finalAdvListsBean.getContent_type().equals("1")) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", finalAdvListsBean.getUrl());
                        activity.startActivity(intent);
                    } else if (finalAdvListsBean.getContent_type().equals("3")) {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", finalAdvListsBean.getUrl());
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            ViewHolder gameViewHolder = (ViewHolder) holder;
            // Maps the position back to a list index by subtracting the banners before it. Below
            // 10 there is no shift; from 10 to 15 it shifts by one if any banner exists; from 16
            // up it shifts by one or two, depending on the banner count. With 20 games and two
            // banners, position 12 reads index 11 and position 18 reads index 16.
            final HomeBean.GameListsBean.HotGameListsBean hotGameListsBean = this.type == 1 ? (position < 10 ? listData.get(position) : position >= 10 && position < 16 ? (advListsBean == null || advListsBean.size() <= 0) ? listData.get(position) : listData.get(position - 1) : position >= 16 ? (advListsBean == null || advListsBean.size() <= 0) ? listData.get(position) : advListsBean.size() == 1 ? listData.get(position - 1) : listData.get(position - 2) : null) : (position < 10 ? newGameListsBeans.get(position) : position >= 10 && position < 16 ? (advnewList == null || advnewList.size() <= 0) ? newGameListsBeans.get(position) : newGameListsBeans.get(position - 1) : position >= 16 ? (advnewList == null || advnewList.size() <= 0) ? newGameListsBeans.get(position) : advnewList.size() == 1 ? newGameListsBeans.get(position - 1) : newGameListsBeans.get(position - 2) : null);

            Glide.with(MCUtils.con).load(hotGameListsBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(gameViewHolder.imgIcon);
            gameViewHolder.tvName.setText(hotGameListsBean.getGame_name());
            gameViewHolder.tvType.setText(hotGameListsBean.getGame_type_name());
            // The button is active for H5 games (sdk_version 3) or when xia_status is non-zero;
            // otherwise it is greyed out and disabled, though the row itself stays clickable.
            if (hotGameListsBean.getSdk_version().equals("3") || hotGameListsBean.getXia_status() != 0) {
                gameViewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(this.activity, R.drawable.lan_30pt_bg_k));
                gameViewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(this.activity, R.color.font_lan));
                gameViewHolder.btnStartGame.setEnabled(true);
            } else {
                gameViewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(this.activity, R.drawable.hui_30pt_bg));
                gameViewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(this.activity, R.color.font_999999));
                gameViewHolder.btnStartGame.setEnabled(false);
            }
            // Version 1 rows show the game size and the download text, and hide tvWeiduan.
            if (hotGameListsBean.getSdk_version().equals("1")) {
                gameViewHolder.tvSize.setText(hotGameListsBean.getGame_size());
                gameViewHolder.btnStartGame.setText("下载");
                gameViewHolder.tvWeiduan.setVisibility(View.GONE);
            }
            // Version 3 rows show the play count followed by the playing suffix instead of a size,
            // and show tvWeiduan only when micro is 1.
            if (hotGameListsBean.getSdk_version().equals("3")) {
                gameViewHolder.tvSize.setText(hotGameListsBean.getPlay_num() + "人在玩");
                gameViewHolder.btnStartGame.setText("开始");
                if (hotGameListsBean.getMicro() == 1) {
                    gameViewHolder.tvWeiduan.setVisibility(View.VISIBLE);
                } else {
                    gameViewHolder.tvWeiduan.setVisibility(View.GONE);
                }
            }
            // Splits the tag string with MCUtils.Separation; an empty result clears any labels
            // left over from a recycled row.
            List<String> strings = MCUtils.Separation(hotGameListsBean.getGame_tag());
            if (strings.size() > 0) {
                ArrayList<GameLabel> gameLabels = new ArrayList<>();
                // Only indexes 0 to 4 get a label, each with its own fixed color, so seven tags
                // yield five labels.
                for (int i = 0; i < strings.size(); i++) {
                    if (i == 0) {
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = strings.get(i);
                        gameLabel.backgroudColor = "#55ADF2";
                        gameLabels.add(gameLabel);
                    }
                    if (i == 1) {
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = strings.get(i);
                        gameLabel.backgroudColor = "#FDC36A";
                        gameLabels.add(gameLabel);
                    }
                    if (i == 2) {
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = strings.get(i);
                        gameLabel.backgroudColor = "#EF918E";
                        gameLabels.add(gameLabel);
                    }
                    if (i == 3) {
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = strings.get(i);
                        gameLabel.backgroudColor = "#C697F6";
                        gameLabels.add(gameLabel);
                    }
                    if (i == 4) {
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = strings.get(i);
                        gameLabel.backgroudColor = "#F08A5D";
                        gameLabels.add(gameLabel);
                    }
                }
                gameViewHolder.gameLabel.setSize(10);
                gameViewHolder.gameLabel.setData(gameLabels);
            } else {
                gameViewHolder.gameLabel.Clear();
            }
            // Button click: H5 games need a logged-in user and a usable play_url, while other
            // games open the detail page by id.
            gameViewHolder.btnStartGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hotGameListsBean.getSdk_version().equals("3")) {
                        // With no stored user, the tap opens the login screen instead of starting
                        // the game.
                        if (SQLiteDbHelper.getUser() == null) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            // The literal string null counts as a missing link, and for such a
                            // game the tap only logs an error.
                            if (hotGameListsBean.getPlay_url() == null || hotGameListsBean.getPlay_url().equals("") || hotGameListsBean.getPlay_url().equals("null")) {
                                MCLog.e("H5游戏链接", "游戏链接为空");
                            } else {
                                //启动游戏
                                Intent intent = new Intent(activity, LoadH5GameActivity.class);
                                intent.putExtra("url", hotGameListsBean.getPlay_url());
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", hotGameListsBean.getId());
                        activity.startActivity(intent);
                    }
                }
            });
            // A tap elsewhere on the row opens the detail page for every game version.
            gameViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", hotGameListsBean.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }


    /**
     * Switches between the hot list (true) and the new list (false), then redraws every row, since
     * the count, the row types and the bindings all depend on type.
     */
    public void setType(boolean isHot) {
        if (isHot) {
            type = 1;
        } else {
            type = 2;
        }
        notifyDataSetChanged();
    }

    // 数据总数
    @Override
    public int getItemCount() {
        // Adds one banner row when the list has 10 games or fewer, and otherwise one per banner up
        // to two. An empty list gives 0 rows even when banners exist. For example, 5 games with 2
        // banners give 6 rows, and 20 games with 2 banners give 22.
        int size;
        if (type == 1) {
            size = listData.size();
            if (size != 0) {
                if (advListsBean != null && advListsBean.size() > 0) {
                    if (size <= 10) {
                        size = size + 1;
                    } else {
                        size += Math.min(advListsBean.size(), 2);
                    }
                }
            }
        } else {
            // Same rules as the hot branch, applied to the new list and its banners.
            size = newGameListsBeans == null ? 0 : newGameListsBeans.size();
            if (size != 0) {
                if (advnewList != null && advnewList.size() > 0) {
                    if (size <= 10) {
                        size = size + 1;
                    } else {
                        size += Math.min(advnewList.size(), 2);
                    }
                }
            }
        }
        return size;
    }

    // 条目的类型 游戏 还是 广告
    @Override
    public int getItemViewType(int position) {
        // Up to position 10, the first banner sits at 10, or at the list size when the list is
        // shorter (5 games put it at 5). Past that, a second banner needs at least two banners and
        // lands at 16, or at size plus one when the list ends sooner (12 games put it at 13).
        if (type == 1) {
            int size = listData.size();
            if (position <= 10 && advListsBean != null && advListsBean.size() > 0) {
                if (position == size || position == 10) {
                    return TYPE_TYPE;
                } else {
                    return TYPE_GAME;
                }
            } else if (advListsBean != null && advListsBean.size() > 1) {
                // The position < 17 check turns size plus one back into a game row for long lists;
                // with 20 games, position 21 stays a game row.
                if (position == size + 1 || position == 16) {
                    if (position < 17) {
                        return TYPE_TYPE;
                    } else {
                        return TYPE_GAME;
                    }
                } else {
                    return TYPE_GAME;
                }
            } else {
                return TYPE_GAME;
            }
        } else {
            // Mirrors the hot branch for the new list and its banners.
            int size = newGameListsBeans.size();
            if (position <= 10 && advnewList != null && advnewList.size() > 0) {
                if (position == size || position == 10) {
                    return TYPE_TYPE;
                } else {
                    return TYPE_GAME;
                }
            } else if (advnewList != null && advnewList.size() > 1) {
                if (position == size + 1 || position == 16) {
                    if (position < 17) {
                        return TYPE_TYPE;
                    } else {
                        return TYPE_GAME;
                    }
                } else {
                    return TYPE_GAME;
                }
            } else {
                return TYPE_GAME;
            }
        }

    }

    /**
     * 游戏
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Whole row view, used for the row click listener.
         */
        private final View view;
        /**
         * Assigned by the Butter Knife binding through its resource id; package-private so that
         * the binding class can set it.
         */
        NiceImageView imgIcon;
        TextView btnStartGame;
        TextView tvName;
        TextView tvType;
        TextView tvSize;
        LabelListView gameLabel;
        View xian;
        TextView tvWeiduan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run first: it fills imgIcon and the other fields, which are null before
            // it, and setCornerRadius needs imgIcon.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }

    /**
     * TYPE_TYPE marks banner rows and TYPE_GAME marks game rows; onCreateViewHolder and
     * onBindViewHolder both branch on these values.
     */
    private static final int TYPE_TYPE = 1;
    private static final int TYPE_GAME = 2;

    /**
     * 推荐广告
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        ImageView imgType;
        TextView tvType;
        TextView tvName;

        public TypeViewHolder(View itemView) {
            super(itemView);
            // Fills imgType, tvType and tvName through the Butter Knife binding before the holder
            // is used.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
