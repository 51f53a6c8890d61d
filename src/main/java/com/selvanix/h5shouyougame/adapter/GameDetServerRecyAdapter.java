/*
 * Shows a game's server list as RecyclerView rows and styles each row by two things: whether the
 * server has started, and whether its start date is today, tomorrow or later. For a server that
 * has not started, a logged-in user can toggle a start notice. The owning Activity supplies the
 * colors and is used to start the login screen, and setListData swaps in a new list and redraws
 * every row. Each bind installs a click listener that posts the toggle. On success it flips the
 * bean's notice flag in memory and relabels the button, but only if the holder still shows that
 * row.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GameDetBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;

import java.util.ArrayList;

public class GameDetServerRecyAdapter extends RecyclerView.Adapter<GameDetServerRecyAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setListData runs. After that it is the caller's
     * own list object, not a copy.
     */
    private ArrayList<GameDetBean.ServerBean> listData = new ArrayList<>();
    private Activity activity;

    public GameDetServerRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole list and redraws every row; a null list would make getItemCount throw.
     * Later edits by the caller to the same list are not shown until a notify call.
     */
    public void setListData(ArrayList<GameDetBean.ServerBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_server, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameDetBean.ServerBean server = listData.get(position);
        // The start time, today and tomorrow all go through the same yyyy-MM-dd formatter, so the
        // checks below compare calendar days, not exact times. Today is passed as seconds since
        // the epoch, so the start time must use the same seconds scale.
        String ts_start = MCUtils.getTimestamp(server.getStart_time() + "", "yyyy-MM-dd");
        String ts_today = MCUtils.getTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
        // Tomorrow is now plus 86400 seconds, for example 1700000000 becomes 1700086400, which
        // formats as the next day's date string.
        String ts_tomorrow = MCUtils.getTimestamp((System.currentTimeMillis() / 1000 + 24 * 3600) + "", "yyyy-MM-dd");
        // Started servers use blue text and the today background if they opened today, and grey
        // otherwise. In both cases the button is greyed and disabled, so its click listener does
        // not fire.
        if (server.getIs_start() == 1) {
            if (ts_today.equals(ts_start)) {
                // Every branch sets every color, text and background in the row, because holders
                // are recycled and any value left unset would carry over from the previous row.
                holder.tvTimeRiqi.setTextColor(activity.getResources().getColor(R.color.font_lan));
                holder.tvTimeShijian.setTextColor(activity.getResources().getColor(R.color.font_lan));
                holder.tvTimeTishi.setTextColor(activity.getResources().getColor(R.color.font_lan));

                holder.tvTimeRiqi.setText("•  " + MCUtils.getTimestamp(server.getStart_time(), "MM-dd"));
                holder.tvTimeShijian.setText(MCUtils.getTimestamp(server.getStart_time(), "HH:mm"));
                holder.tvTimeTishi.setText(MCUtils.getTimestamp(server.getStart_time(), "今日"));

                holder.tvServer.setText(server.getServer_name());
                holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_lan));
                holder.tvServer.setBackgroundResource(R.drawable.gamedet_server_bg_today);

                holder.btnSetting.setTextColor(activity.getResources().getColor(R.color.font_999999));
                holder.btnSetting.setBackgroundResource(R.drawable.hui_kaifu_30pt_bg);
                holder.btnSetting.setEnabled(false);
            } else {
                holder.tvTimeRiqi.setTextColor(activity.getResources().getColor(R.color.font_999999));
                holder.tvTimeShijian.setTextColor(activity.getResources().getColor(R.color.font_999999));
                holder.tvTimeTishi.setTextColor(activity.getResources().getColor(R.color.font_999999));

                holder.tvTimeRiqi.setText("•  " + MCUtils.getTimestamp(server.getStart_time(), "MM-dd"));
                holder.tvTimeShijian.setText(MCUtils.getTimestamp(server.getStart_time(), "HH:mm"));
                holder.tvTimeTishi.setText(MCUtils.getTimestamp(server.getStart_time(), ""));

                holder.tvServer.setText(server.getServer_name());
                holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_999999));
                holder.tvServer.setBackgroundResource(R.drawable.gamedet_server_bg_over);

                holder.btnSetting.setTextColor(activity.getResources().getColor(R.color.font_999999));
                holder.btnSetting.setBackgroundResource(R.drawable.hui_kaifu_30pt_bg);
                holder.btnSetting.setEnabled(false);
            }
            // A started row always shows the opened label, whatever its notice flag is.
            holder.btnSetting.setText("已开服");
        } else {
            // Rows that have not started are blue if they start today and dark grey if they start
            // tomorrow or later. All of them keep the button enabled, with white text on the blue
            // background. Tomorrow and later differ only in the format passed for tvTimeTishi.
            if (ts_today.equals(ts_start)) {
                holder.tvTimeRiqi.setTextColor(activity.getResources().getColor(R.color.font_lan));
                holder.tvTimeShijian.setTextColor(activity.getResources().getColor(R.color.font_lan));
                holder.tvTimeTishi.setTextColor(activity.getResources().getColor(R.color.font_lan));

                holder.tvTimeRiqi.setText("•  " + MCUtils.getTimestamp(server.getStart_time(), "MM-dd"));
                holder.tvTimeShijian.setText(MCUtils.getTimestamp(server.getStart_time(), "HH:mm"));
                holder.tvTimeTishi.setText(MCUtils.getTimestamp(server.getStart_time(), "今日"));

                holder.tvServer.setText(server.getServer_name());
                holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_lan));
                holder.tvServer.setBackgroundResource(R.drawable.gamedet_server_bg_today);

                holder.btnSetting.setTextColor(activity.getResources().getColor(R.color.white));
                holder.btnSetting.setBackgroundResource(R.drawable.lan_30pt_bg);
                holder.btnSetting.setEnabled(true);
            } else if (ts_tomorrow.equals(ts_start)) {
                holder.tvTimeRiqi.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));
                holder.tvTimeShijian.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));
                holder.tvTimeTishi.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));

                holder.tvTimeRiqi.setText("•  " + MCUtils.getTimestamp(server.getStart_time(), "MM-dd"));
                holder.tvTimeShijian.setText(MCUtils.getTimestamp(server.getStart_time(), "HH:mm"));
                holder.tvTimeTishi.setText(MCUtils.getTimestamp(server.getStart_time(), "明日"));

                holder.tvServer.setText(server.getServer_name());
                holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));
                holder.tvServer.setBackgroundResource(R.drawable.gamedet_server_bg_will);

                holder.btnSetting.setTextColor(activity.getResources().getColor(R.color.white));
                holder.btnSetting.setBackgroundResource(R.drawable.lan_30pt_bg);
                holder.btnSetting.setEnabled(true);
            } else {
                holder.tvTimeRiqi.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));
                holder.tvTimeShijian.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));
                holder.tvTimeTishi.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));

                holder.tvTimeRiqi.setText("•  " + MCUtils.getTimestamp(server.getStart_time(), "MM-dd"));
                holder.tvTimeShijian.setText(MCUtils.getTimestamp(server.getStart_time(), "HH:mm"));
                holder.tvTimeTishi.setText(MCUtils.getTimestamp(server.getStart_time(), ""));

                holder.tvServer.setText(server.getServer_name());
                holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_5f5f5f));
                holder.tvServer.setBackgroundResource(R.drawable.gamedet_server_bg_will);

                holder.btnSetting.setTextColor(activity.getResources().getColor(R.color.white));
                holder.btnSetting.setBackgroundResource(R.drawable.lan_30pt_bg);
                holder.btnSetting.setEnabled(true);
            }
            // The label follows the bean's notice flag: 1 shows the cancel label, and any other
            // value shows the notify label.
            if (server.getIsnotice() == 1) {
                holder.btnSetting.setText("取消");
            } else {
                holder.btnSetting.setText("通知");
            }
        }
        // A fresh listener is set on every bind, so it captures this row's bean and holder and
        // replaces the one left from a recycled row.
        holder.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user, the click opens the login screen and sends no request.
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // type 2 asks to cancel an existing notice and type 1 asks to create one, chosen
                // from the flag at click time. For example, isnotice 1 sends type 2.
                PostRequest request = OkGo.<McResponse<ArrayList>>post(HttpCom.GAME_SERVER_NOTICE)
                        .tag(this)
                        .params("server_id", server.getId())
                        .params("type", server.getIsnotice() == 1 ? 2 : 1);
                request.execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        // The in-memory flag is flipped and a toast is shown. The adapter is not
                        // notified, so only this holder's label is touched here.
                        if (server.getIsnotice() == 1) {
                            server.setIsnotice(0);
                            MCUtils.TS("已取消通知");
                            // The holder may have been recycled for another row while the request
                            // ran. The label changes only if its adapter position still equals
                            // this bean's index; otherwise the new flag appears when the row is
                            // next bound.
                            if (holder.getAdapterPosition() == listData.indexOf(server)) {
                                holder.btnSetting.setText("通知");
                            }
                        } else {
                            server.setIsnotice(1);
                            MCUtils.TS("已设置通知");
                            if (holder.getAdapterPosition() == listData.indexOf(server)) {
                                holder.btnSetting.setText("取消");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // Errors with no exception attached are ignored. Otherwise the error text
                        // is logged and shown as a toast, and the notice flag is left as it was.
                        if (response.getException() != null) {
                            MCLog.e("设置区服通知失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimeRiqi;
        TextView tvTimeShijian;
        TextView tvTimeTishi;
        TextView tvServer;
        TextView btnSetting;
        private final View view;

        public ViewHolder(View view) {
            super(view);
            // The fields are filled through the ViewBinding, so they are null before this call and
            // set once it returns.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
