/*
 * Shows discount games as RecyclerView rows and sends taps on them to other screens.
 * onCreateViewHolder inflates item_game_discount, and ViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder then fills the row from the DiscountGameBean at that position:
 * sdk_version decides the button text, the size line and the button style, and the discount flags
 * decide which labels appear. A tap on the row always opens GameDetActivity. The button opens the
 * H5 game, the login screen or GameDetActivity, depending on sdk_version and whether a user is
 * signed in.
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
import com.selvanix.h5shouyougame.bean.DiscountGameBean;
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

import skin.support.content.res.SkinCompatResources;

public class GameDiscountRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private ArrayList<DiscountGameBean> listData;
  /**
   * Used both to start other screens and as the context for the skin-aware drawables and colors.
   */
  private Activity activity;

  public GameDiscountRecyAdapter(ArrayList<DiscountGameBean> listData, Activity activity) {
    this.listData = listData;
    this.activity = activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_discount, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    DiscountGameBean game = listData.get(position);
    // The icon loads through Glide using the context in MCUtils.con and the shared request options
    // from GlideUtils.
    Glide.with(MCUtils.con).load(game.getIcon()).apply(GlideUtils.getInstance().getApply()).into(viewHolder.imgIcon);
    viewHolder.tvName.setText(game.getGame_name());
    viewHolder.tvType.setText(game.getGame_type_name());
    // For sdk_version "1", the size line shows the game size and the button reads 下载. An
    // xia_status of 0 greys out and disables the button, and any other value gives it the blue
    // style and enables it.
    if (game.getSdk_version().equals("1")) {
      viewHolder.tvSize.setText(game.getGame_size());
      viewHolder.btnStartGame.setText("下载");
      viewHolder.tvWeiduan.setVisibility(View.GONE);
      if (game.getXia_status() == 0) {
        viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
        viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
        viewHolder.btnStartGame.setEnabled(false);
      } else {
        viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
        viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
        viewHolder.btnStartGame.setEnabled(true);
      }
    }
    // For sdk_version "3", the size line shows the play count, so play_num 120 gives "120人在玩", and
    // the button is always enabled. tvWeiduan is shown only when micro is 1.
    if (game.getSdk_version().equals("3")) {
      viewHolder.tvSize.setText(game.getPlay_num() + "人在玩");
      viewHolder.btnStartGame.setText("开始");
      viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
      viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
      viewHolder.btnStartGame.setEnabled(true);
      if (game.getMicro() == 1) {
        viewHolder.tvWeiduan.setVisibility(View.VISIBLE);
      } else {
        viewHolder.tvWeiduan.setVisibility(View.GONE);
      }
    }
    // Up to three labels are built in a fixed order, and each is added only when
    // MCUtils.effectiveDiscount accepts its value. For example, promote_status "1" with
    // first_discount "5" gives "首充5折" on #55ADF2.
    ArrayList<GameLabel> list = new ArrayList<>();
    if (game.getPromote_status().equals("1") && MCUtils.effectiveDiscount(game.getFirst_discount())) {
      GameLabel label = new GameLabel();
      label.name = "首充" + game.getFirst_discount() + "折";
      label.backgroudColor = "#55ADF2";
      list.add(label);
    }
    if (game.getCont_status().equals("1") && MCUtils.effectiveDiscount(game.getContinue_discount())) {
      GameLabel label = new GameLabel();
      label.name = "续充" + game.getContinue_discount() + "折";
      label.backgroudColor = "#F2AE45";
      list.add(label);
    }
    // Unlike the two labels above, this one has no status flag to check.
    if (MCUtils.effectiveDiscount(game.getDiscount())) {
      GameLabel label = new GameLabel();
      label.name = "绑币" + game.getDiscount() + "折";
      label.backgroudColor = "#FB8581";
      list.add(label);
    }
//    标签设置
    viewHolder.gameLabel.setSize(10);
    // The label list is rebuilt on every bind and is empty when no discount qualifies.
    viewHolder.gameLabel.setData(list);

    // The listeners are set again on each bind, so they capture the game at this position.
    viewHolder.btnStartGame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (game.getSdk_version().equals("3")) {
          // H5 games need a signed-in user, so when SQLiteDbHelper has no user the login screen
          // opens instead.
          if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
          } else {
            // A play_url that is null, empty or the text "null" only logs an error, and no screen
            // is started.
            if (game.getPlay_url() == null || game.getPlay_url().equals("") || game.getPlay_url().equals("null")) {
              MCLog.e("H5游戏链接", "游戏链接为空");
              return;
            }
            Intent intent = new Intent(activity, LoadH5GameActivity.class);
            intent.putExtra("url", game.getPlay_url());
            activity.startActivity(intent);
          }
        } else {
          // Any game whose sdk_version is not "3" opens its detail page by id, just as a tap on
          // the row does.
          Intent intent = new Intent(activity, GameDetActivity.class);
          intent.putExtra("game_id", game.getId());
          activity.startActivity(intent);
        }
      }
    });

    viewHolder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(activity, GameDetActivity.class);
        intent.putExtra("game_id", game.getId());
        activity.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return listData.size();
  }

  /**
   * Holds the row views, whose package-visible fields are filled by the ViewBinding class through
   * ButterKnife.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    NiceImageView imgIcon;
    TextView btnStartGame;
    TextView tvName;
    TextView tvType;
    TextView tvSize;
    LabelListView gameLabel;
    TextView tvWeiduan;
    private final View view;

    public ViewHolder(View view) {
      super(view);
      // Binding must come before setCornerRadius, because imgIcon stays null until ButterKnife
      // fills it.
      ButterKnife.bind(this, view);
      this.view = view;
      imgIcon.setCornerRadius(9);
    }
  }
}
