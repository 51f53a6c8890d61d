/*
 * Lists coupons that can no longer be used, one item_full_coupon_invalid row per FullCouponBean.
 * onBindViewHolder copies the bean's amount, name, remark and validity period into the row, then
 * picks the condition text and the status label from its coupon_type and status strings.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.FullCouponBean;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class FullCouponIncalidAdapter extends RecyclerView.Adapter<FullCouponIncalidAdapter.ViewHolder> {

   /**
    * Read directly by getItemCount and onBindViewHolder; changes show only once the adapter is
    * notified.
    */
   private ArrayList<FullCouponBean> listData;
   private Activity activity;

   public FullCouponIncalidAdapter(ArrayList<FullCouponBean> listData, Activity activity) {
      this.listData = listData;
      this.activity = activity;
   }

   @Override
   public FullCouponIncalidAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_coupon_invalid, parent, false);
      FullCouponIncalidAdapter.ViewHolder viewHolder = new FullCouponIncalidAdapter.ViewHolder(view);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(final FullCouponIncalidAdapter.ViewHolder holder, int position) {
      FullCouponBean bean = listData.get(position);
      holder.tvPrice.setText(bean.getSubtract_money());
      holder.tvTitle.setText(bean.getCoupon_name());
      holder.tvMsg.setText(bean.getRemark());
      String start = MCUtils.getDate(bean.getStart_time());
      String end = MCUtils.getDate(bean.getEnd_time());
      // The period reads as the start date, a spaced dash, then the end date, each formatted by
      // MCUtils.getDate.
      holder.tvTime.setText(start + " - " + end);
      // coupon_type "0" builds the minimum-spend text from subtract_money; any other type uses
      // require_money, so a require_money of 100 yields 满100元可用.
      if (bean.getCoupon_type().equals("0")) {
         holder.tvCondition.setText("满" + bean.getSubtract_money() + "元可用");
      } else {
         holder.tvCondition.setText("满" + bean.getRequire_money() + "元可用");
      }
      // status "1" labels the coupon expired; every other status labels it used.
      if (bean.getStatus().equals("1")) {
         holder.btnReceive.setText("已过期");
      } else {
         holder.btnReceive.setText("已使用");
      }
   }

   @Override
   public int getItemCount() {
      return listData.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {

      TextView tvPrice;
      TextView tvCondition;
      TextView tvTitle;
      TextView tvTime;
      TextView btnReceive;
      TextView tvMsg;
      private final View view;

      public ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
         this.view = view;
      }
   }
}
