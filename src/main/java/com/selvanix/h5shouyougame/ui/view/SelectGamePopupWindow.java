/*
 * Drops a game list below anchor as soon as it is constructed. Each row shows a game name and its
 * discount. Tapping a row posts that row's PayZheKouBean under the BusUtils tag "PayDiscount" for
 * whatever subscriber is registered. The popup itself closes on an outside touch, or through its
 * focus.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.PayZheKouBean;

import java.util.ArrayList;

/**
 * 折扣充值：选择游戏弹窗，选中后发出 "PayDiscount"
 */
public class SelectGamePopupWindow extends PopupWindow {

    public SelectGamePopupWindow(Activity activity, View anchor, final ArrayList<PayZheKouBean> list) {
        // The final true makes the popup focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_select_game, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyGame = getContentView().findViewById(R.id.recy_game);
        // The adapter reads list by reference on every bind and count.
        recyGame.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_game, parent, false);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The bean is captured for this row's listener; rebinding the holder installs a
                // new listener with the new bean.
                final PayZheKouBean bean = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_game_name)).setText(bean.getGame_name());
                ((TextView) holder.itemView.findViewById(R.id.tv_discount)).setText(bean.getDiscount() + "折");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusUtils.post("PayDiscount", bean);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        setOutsideTouchable(true);
        // Shown from inside the constructor, so anchor must already be attached to a window.
        showAsDropDown(anchor);
    }
}
