/*
 * Shows a user's favourite games and supports a multi-select delete mode. Each bean carries two
 * flags: show controls whether the checkbox is visible, and Select records whether the row is
 * picked. Show() and isSelectAll() change these flags on every bean and redraw. A tap on a row's
 * checkbox flips only that bean. getDelete() then joins the ids of the selected beans into one
 * string. The start button opens the H5 game page or the detail page depending on sdk_version. Its
 * path to the H5 page requires a logged-in user and a usable play_url.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.MyCollectBean;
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

public class GameCollectRecyAdapter extends RecyclerView.Adapter<GameCollectRecyAdapter.SYViewHolder> {


  private ArrayList<MyCollectBean> listData;
  private Activity activity;


  public GameCollectRecyAdapter(ArrayList<MyCollectBean> listData, Activity activity) {
    this.listData = listData;
    this.activity = activity;


  }

  @Override
  public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //实例化展示的view
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_game_discount, parent, false);
    //实例化viewholder
    SYViewHolder viewHolder = new SYViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final SYViewHolder holder, int position) {


    // Because holders are recycled, every visual property set below has to be set again for each
    // position.
    final MyCollectBean myCollectBean = listData.get(position);

    Glide.with(MCUtils.con)
            .load(myCollectBean.getIcon())
            .apply(GlideUtils.getInstance().getApply())
            .into(holder.imgIcon);
    holder.tvName.setText(myCollectBean.getGame_name());  //游戏名字
    holder.tvJieshao.setText(myCollectBean.getFeatures());  //游戏特色
    holder.tvType.setText(myCollectBean.getGame_type_name());  // 游戏类型


    // sdk_version must be non-null. When it is neither "1" nor "3", neither branch runs, and
    // tvSize and the button text keep whatever the view already held.
    if (myCollectBean.getSdk_version().equals("1")) {  //APP游戏 显示大小
      holder.tvSize.setText(myCollectBean.getGame_size());
      holder.btnStartGame.setText("下载");
    }
    if (myCollectBean.getSdk_version().equals("3")) {  //H5游戏 显示玩的人数
      holder.tvSize.setText(myCollectBean.getPlay_num() + "人在玩");
      holder.btnStartGame.setText("开始");
    }

    //是否显示多选框
    if (myCollectBean.show) {
      // The checkbox container follows the bean's show flag, which Show() sets for all rows at
      // once.
      holder.btnSelect.setVisibility(View.VISIBLE);
    } else {
      holder.btnSelect.setVisibility(View.GONE);
    }

    if (myCollectBean.Select) {
      holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
    } else {
      holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
    }
    // A tap flips Select on the bean and updates the image immediately, so no notify call is
    // needed for this row.
    holder.btnSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (myCollectBean.Select) {

          myCollectBean.Select = false;
          holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
        } else {

          myCollectBean.Select = true;
          holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
        }

      }
    });


    //非H5游戏已下架（0=已下架）时禁用按钮
    if (!myCollectBean.getSdk_version().equals("3") && myCollectBean.getXia_status() == 0) {
      // The button is disabled only when the game is not H5 ("3") and xia_status is 0. An H5 game
      // with xia_status 0 stays enabled.
      holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
      holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
      holder.btnStartGame.setEnabled(false);
    } else {
      holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
      holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
      holder.btnStartGame.setEnabled(true);
    }


    holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // H5 games open in LoadH5GameActivity with play_url as "url". Every other sdk_version
        // opens GameDetActivity with the game id.
        if (myCollectBean.getSdk_version().equals("3")) {   //H5游戏

          //打开游戏页需要判空
          if (SQLiteDbHelper.getUser() == null) {     //判空
            // When no user is stored, the login screen opens instead, and the game is not started
            // after login.
            activity.startActivity(new Intent(activity, LoginActivity.class));     //为空就跳登入页面
          } else {
            //判空游戏的api链接
            if (myCollectBean.getPlay_url() == null || myCollectBean.getPlay_url().equals("") || myCollectBean.getPlay_url().equals("null")) {  //是否为空
              // A null play_url, an empty one, or the literal text "null" all stop the launch here
              // and only write a log entry.
              MCLog.e("H5游戏链接", "游戏链接为空");
              return;
            }
            Intent intent2 = new Intent(activity, LoadH5GameActivity.class);
            intent2.putExtra("url", myCollectBean.getPlay_url());
            activity.startActivity(intent2);

          }

        } else {     //APP游戏
          Intent intent = new Intent(activity, GameDetActivity.class);
          intent.putExtra("game_id", myCollectBean.getId());
          activity.startActivity(intent);
        }
      }
    });


    // A tap anywhere on the row always opens the detail page, whatever the sdk_version.
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(activity, GameDetActivity.class);
        intent.putExtra("game_id", myCollectBean.getId());
        activity.startActivity(intent);
      }
    });

  }

  //是否显示多选框
  public void Show(boolean show) {
    // Every bean gets the same show value. Rows then redraw through onBindViewHolder and pick up
    // the new checkbox visibility.
    for (int i = 0; i < listData.size(); i++) {
      listData.get(i).show = show;
    }
    notifyDataSetChanged();
  }

  //全选或取消全选
  public void isSelectAll(boolean select) {   //全选按钮
    for (int i = 0; i < listData.size(); i++) {
      // Overwrites Select on every bean, so the manual ticks made by earlier row taps are
      // replaced.
      listData.get(i).Select = select;
    }
    notifyDataSetChanged();
  }

  //获取选中要删除的游戏id，逗号分隔
  public String getDelete() {
    // Builds the string by appending "id," for each selected bean, in list order.
    String str = "";
    for (int i = 0; i < listData.size(); i++) {
      MyCollectBean myCollectBean = listData.get(i);
      if (myCollectBean.Select) {
        str += myCollectBean.getId() + ",";

      }
    }
    if (!str.equals("")) {
      // Removes the trailing comma: selecting ids 3 and 7 builds "3,7," and returns "3,7". When
      // nothing is selected, the result is "".
      str = str.substring(0, str.length() - 1);
    }

    return str;
  }


  @Override
  public int getItemCount() {
    // listData must not be null, since size() is called on it directly.
    return listData.size();
  }


  public class SYViewHolder extends RecyclerView.ViewHolder {

    private final View view;
    NiceImageView imgIcon;
    TextView btnStartGame;
    TextView tvName;
    TextView tvFanli;
    TextView tvType;
    TextView tvSize;
    TextView tvRenNum;
    TextView tvPlaying;
    LabelListView gameLabel;
    TextView tvJieshao;
    RelativeLayout btnSelect;
    ImageView imgSelect;

    public SYViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      this.view = view;
      // Runs after ButterKnife.bind, because imgIcon is still null before binding.
      imgIcon.setCornerRadius(9);

    }

  }
}
