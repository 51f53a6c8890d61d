/*
 * Lists games for the home screen, starting empty until setListData swaps in a list and redraws
 * every row. Each bind loads the icon with Glide and fills the texts. It then uses the gold value
 * to put the row in one of two states: active rows show the amount and an enabled button, and rows
 * whose value is zero or less hide the amount and disable both the button and the row. The button
 * opens GameDetActivity and the row opens ShiWanWebviewActivity. Both listeners first send a
 * signed-out user to LoginActivity.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.HomeShiWanBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.activity.ShiWanWebviewActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

/**
 * 首页试玩平台列表适配器
 */
public class HomeShiWanRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private ArrayList<HomeShiWanBean> listData = new ArrayList<HomeShiWanBean>();
    private Activity activity;

    public HomeShiWanRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置列表集合
     *
     * @param list
     */
    public void setListData(ArrayList<HomeShiWanBean> list) {
        // Replaces the list reference rather than copying it and redraws all rows; a null list
        // would make getItemCount throw.
        listData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shiwan, parent, false);
        HomeShiWanRecyAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder here, so the cast to this adapter's
        // ViewHolder holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeShiWanBean bean = listData.get(position);

        // The shared request options from GlideUtils are applied to every icon, so all rows load
        // with the same settings.
        Glide.with(activity)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(viewHolder.imgIcon);
        viewHolder.tvGameName.setText(bean.getGame_name());
        viewHolder.tvGameMsg.setText(bean.getFeatures());
        viewHolder.tvNum.setText(bean.getPlay_count());
        // The label is the raw gold string followed by the currency suffix; for example, "12.5"
        // shows as 12.5平台币.
        viewHolder.tvMoney.setText(bean.getGold() + "平台币");

        // The gold string is parsed as a double, so it must be numeric: "5" gives the active
        // state, and "0" or "-1" gives the ended state. A non-numeric string throws
        // NumberFormatException. Both branches set every property they touch, so a recycled holder
        // never keeps the other state from an earlier item.
        if (Double.valueOf(bean.getGold()) > 0) {
            viewHolder.tvMoney.setVisibility(View.VISIBLE);
            viewHolder.btnButton.setText("马上赚");
            viewHolder.btnButton.setBackground(activity.getResources().getDrawable(R.drawable.lan_30pt_bg));
            viewHolder.btnButton.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.btnButton.setEnabled(true);
            viewHolder.view.setEnabled(true);
        } else {
            viewHolder.tvMoney.setVisibility(View.GONE);
            viewHolder.btnButton.setText("已结束");
            viewHolder.btnButton.setBackground(activity.getResources().getDrawable(R.drawable.hui_30pt_bg));
            viewHolder.btnButton.setTextColor(activity.getResources().getColor(R.color.font_hui));
            viewHolder.btnButton.setEnabled(false);
            // A disabled view does not fire its click listener, so ended rows ignore taps on both
            // the row and the button.
            viewHolder.view.setEnabled(false);
        }

        /**
         * 详情
         */
        viewHolder.btnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // Only the game id is sent, under the "game_id" extra.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", bean.getGame_id());
                    activity.startActivity(intent);
                }
            }
        });

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    Intent intent = new Intent(activity, ShiWanWebviewActivity.class);
                    // The URL is the item's own url with "/token/" and the user's token appended;
                    // for example, url u and token abc give u/token/abc.
                    intent.putExtra("url", bean.getUrl() + "/token/" + SQLiteDbHelper.getUser().token);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whatever list setListData last stored, or 0 for the initial empty one.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_btn_shiwan)
        LinearLayout llBtnShiwan;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_msg)
        TextView tvGameMsg;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_button)
        TextView btnButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;

            // The corner radius does not change from item to item, so it is set once per holder
            // here rather than on every bind.
            imgIcon.setCornerRadius(9);
        }
    }
}
