/*
 * Lists points-shop orders in two row kinds chosen by each bean's good type. Type 1 is a physical
 * item showing the delivery address. Every other type is a redemption-code item with a copy
 * button. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts to the matching holder. So these three must stay in step. Order times are
 * formatted as year-month-day through MCUtils.getTimestamp.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.PointRecordBean;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class ShopOrderRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PointRecordBean> listData;
    private Activity activity;

    public ShopOrderRecyAdapter(ArrayList<PointRecordBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    /**
     * 卡密
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.tv_code)
        TextView tvCode;

        private final View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }
    }

    /**
     * 实物
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        private final View view;

        public TypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 2 gets the redemption-code layout. Anything else, which getItemViewType only
        // produces as 1, gets the physical-goods layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order_xn, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order_sw, parent, false);
            holder = new TypeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, int position) {
        final PointRecordBean pointRecordBean = listData.get(position);
        // The cast below is safe only because type 1 was given a TypeViewHolder in
        // onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            final TypeViewHolder holder = (TypeViewHolder) h;
            // The address line joins nickname, phone and address with commas after the label text.
            holder.tvAddress.setText("收货地址：" + pointRecordBean.getNickname() + "," + pointRecordBean.getPhone() + "," + pointRecordBean.getAddress());
            holder.tvShopName.setText(pointRecordBean.getGood_name());
            holder.tvTime.setText("下单时间：" + MCUtils.getTimestamp(pointRecordBean.getCreate_time(), "yyyy-MM-dd"));
            Glide.with(MCUtils.con).load(pointRecordBean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);


        } else {
            final ViewHolder holder = (ViewHolder) h;
            holder.tvCode.setText("兑换码：" + pointRecordBean.getGood_key());
            holder.tvShopName.setText(pointRecordBean.getGood_name());
            holder.tvTime.setText("下单时间：" + MCUtils.getTimestamp(pointRecordBean.getCreate_time(), "yyyy-MM-dd"));
            Glide.with(MCUtils.con).load(pointRecordBean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
            //复制
            holder.btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null key is never put on the clipboard; the user is told the
                    // copy failed instead.
                    if (!TextUtils.isEmpty(pointRecordBean.getGood_key())) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", pointRecordBean.getGood_key());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShortToast(activity, "复制成功");
                    } else {
                        ToastUtils.showShortToast(activity, "复制失败，兑换码为空");
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only good type 1 maps to 1. For example, good type 3 gives 2 and is shown as a
        // redemption-code row.
        if (listData.get(position).getGood_type() == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
