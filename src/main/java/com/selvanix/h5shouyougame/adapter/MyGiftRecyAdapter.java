/*
 * Shows the user's gift entries in a RecyclerView, each row with icon, gift name, code and a date.
 * onCreateViewHolder inflates item_my_gift and ButterKnife fills the holder's fields.
 * onBindViewHolder then fills those fields from the list entry at that position and attaches two
 * click handlers. The copy button copies the code and passes a confirmation text to MCUtils.TS,
 * and tapping the row opens GiftDetActivity. The adapter holds the caller's list itself, not a
 * copy.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.MyGiftBean;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GiftDetActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class MyGiftRecyAdapter extends RecyclerView.Adapter<MyGiftRecyAdapter.ViewHolder> {

    /**
     * getItemCount calls size on this without a null check, so it must not be null.
     */
    private ArrayList<MyGiftBean> listData;
    /**
     * Serves as the context for the detail-screen intent and is the activity that starts it.
     */
    private Activity activity;

    public MyGiftRecyAdapter(ArrayList<MyGiftBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyGiftBean myGiftBean = listData.get(position);

        // The shown code gets a prefix meaning "gift code:", but the copy button below copies only
        // the bare code.
        holder.tvCode.setText("礼包码：" + myGiftBean.getNovice());
        // Loads the icon through the context held in MCUtils.con, using the shared request options
        // from GlideUtils.
        Glide.with(MCUtils.con).load(myGiftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGiftName.setText(myGiftBean.getGift_name());
        // The prefix means "valid until:"; the date shown is create_time formatted as yyyy-MM-dd.
        holder.tvTime.setText("有效期：" + MCUtils.getTimestamp(myGiftBean.getCreate_time(), "yyyy-MM-dd"));
        // Listeners are replaced on every bind, so a recycled holder acts on the bean captured for
        // its current position, not an earlier one.
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCUtils.copy(myGiftBean.getNovice());
                MCUtils.TS("复制成功");
            }
        });
        holder.rlLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the gift id, name and version as extras under
                // gift_id, gift_name and gift_version.
                Intent intent = new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id", myGiftBean.getGift_id());
                intent.putExtra("gift_name", myGiftBean.getGift_name());
                intent.putExtra("gift_version", myGiftBean.getGiftbag_version());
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
            // Binding must come before setCornerRadius below, because imgIcon stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_layout_item)
        RelativeLayout rlLayoutItem;
    }
}
