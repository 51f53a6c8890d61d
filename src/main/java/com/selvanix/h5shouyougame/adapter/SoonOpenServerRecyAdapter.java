/*
 * Shows game servers about to open and lets the user switch an opening notice on or off for each
 * one. onBindViewHolder fills a row from the GameServerBean at its position and attaches two click
 * listeners. The notice button posts to the server-notice endpoint and, on success, flips the
 * bean's isnotice flag in the shared listData, so later binds show the new state; tapping the row
 * opens the game's detail screen.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GameServerBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class SoonOpenServerRecyAdapter extends RecyclerView.Adapter<SoonOpenServerRecyAdapter.ViewHolder> {

   /**
    * Shared with the caller; item count and every bind read it directly, and notice toggles change
    * its beans in place.
    */
   private ArrayList<GameServerBean> listData;
   private Activity activity;

   public SoonOpenServerRecyAdapter(ArrayList<GameServerBean> listData, Activity activity) {
      this.listData = listData;
      this.activity = activity;
   }

   @Override
   public SoonOpenServerRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_soon_open_server, parent, false);
      SoonOpenServerRecyAdapter.ViewHolder viewHolder = new SoonOpenServerRecyAdapter.ViewHolder(view);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(final SoonOpenServerRecyAdapter.ViewHolder holder, int position) {
      final GameServerBean gameServerBean = listData.get(position);
      holder.tvName.setText(gameServerBean.getGame_name());
      holder.tvServer.setText(gameServerBean.getServer_name());
      // sdk_version "1" shows the game's size and "3" shows a player count instead; any other
      // value leaves tvSize unchanged.
      if (gameServerBean.getSdk_version().equals("1")) {
         holder.tvSize.setText(gameServerBean.getGame_size());
      }
      if (gameServerBean.getSdk_version().equals("3")) {
         holder.tvSize.setText(gameServerBean.getPlay_num() + "人在玩");
      }
      Glide.with(MCUtils.con).load(gameServerBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
      // Start times that MCUtils reports as tomorrow show the tomorrow prefix with only hour and
      // minute; every other time shows month-day and hour:minute.
      holder.tvTime.setText(MCUtils.isTomorrow(gameServerBean.getStart_time()) ? "明日" + MCUtils.getTimestamp(gameServerBean.getStart_time(), "HH:mm") : MCUtils.getTimestamp(gameServerBean.getStart_time(), "MM-dd HH:mm"));
      // isnotice 1 means a notice is already set, so the button offers to cancel; any other value
      // offers to set one.
      if (gameServerBean.getIsnotice() == 1) {
         holder.btnCall.setText("取消");
      } else {
         holder.btnCall.setText("通知");
      }
      holder.btnCall.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Without a logged-in user no request is sent; the login screen opens and the flag
            // stays as it was.
            if (SQLiteDbHelper.getUser() == null) {
               activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
               // type 2 asks the server to cancel an existing notice and type 1 to create one,
               // chosen from the bean's current isnotice value.
               OkGo.<McResponse<ArrayList>>post(HttpCom.GAME_SERVER_NOTICE)
                       .tag(this)
                       .params("server_id", gameServerBean.getServer_id())
                       .params("type", gameServerBean.getIsnotice() == 1 ? 2 : 1)
                       .execute(new JsonCallback<McResponse<ArrayList>>() {
                          @Override
                          public void onSuccess(Response<McResponse<ArrayList>> response) {
                             // The flag flips only after the server confirms, so a failed request
                             // leaves both bean and button as they were.
                             if (gameServerBean.getIsnotice() == 1) {
                                gameServerBean.setIsnotice(0);
                                MCUtils.TS("已取消通知");
                                // The holder may have been rebound to another row while the
                                // request was pending; the button text changes only if the holder
                                // still shows this bean, otherwise the flipped flag shows at the
                                // next bind.
                                if (holder.getAdapterPosition() == listData.indexOf(gameServerBean)) {
                                   holder.btnCall.setText("通知");
                                }
                             } else {
                                gameServerBean.setIsnotice(1);
                                MCUtils.TS("已设置通知");
                                if (holder.getAdapterPosition() == listData.indexOf(gameServerBean)) {
                                   holder.btnCall.setText("取消");
                                }
                             }
                          }

                          @Override
                          public void onError(Response<McResponse<ArrayList>> response) {
                             // The failure is logged and reported only when the response carries
                             // an exception.
                             if (response.getException() != null) {
                                MCLog.e("设置区服通知失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                             }
                          }
                       });

            }
         }
      });
      // Tapping anywhere on the row opens GameDetActivity with the bean's game_id in the "game_id"
      // extra.
      holder.view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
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

   /**
    * Its view fields are package-visible so the ButterKnife binding can assign them.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {

      NiceImageView imgIcon;
      TextView btnCall;
      TextView tvName;
      TextView tvType;
      TextView tvSize;
      TextView tvTime;
      TextView tvServer;

      private final View view;

      public ViewHolder(View view) {
         super(view);
         // bind has to run before imgIcon is used, since the field stays null until ButterKnife
         // fills it.
         ButterKnife.bind(this, view);
         this.view = view;
         imgIcon.setCornerRadius(9);

      }
   }
}
