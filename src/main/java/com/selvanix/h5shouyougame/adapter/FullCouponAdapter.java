/*
 * Lists discount coupons, showing amount, name, remark, validity range and spending condition on
 * each row. When the adapter is built with coupon type 1, every row gets a claim button. Tapping
 * it posts the coupon id to the receive endpoint. On success the button text changes, a toast
 * appears, and a bus event goes out so that other screens can react. With any other type, the
 * button stays disabled and no request can be made.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.FullCouponBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 满减券
 */

public class FullCouponAdapter extends RecyclerView.Adapter<FullCouponAdapter.ViewHolder> {

  private ArrayList<FullCouponBean> listData;
  private Activity activity;
  /**
   * Chosen once for the whole list. A value of 1 enables claiming, and every other value shows the
   * disabled unused state.
   */
  private int CouponType;





  public FullCouponAdapter(ArrayList<FullCouponBean> listData, Activity activity, int couponType) {
    this.listData = listData;
    this.activity = activity;

    CouponType = couponType;

  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //实例化展示的view
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_full_coupon, parent, false);
    //实例化viewholder
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {


    final FullCouponBean fullCouponBean = listData.get(position);

    holder.tvPrice.setText(fullCouponBean.getSubtract_money());  //价格
    holder.tvTitle.setText(fullCouponBean.getCoupon_name());  //名字
    holder.tvMsg.setText(fullCouponBean.getRemark());  //备注


    // start_time and end_time are each formatted by MCUtils.getDate, then joined as "start - end".
    String date = MCUtils.getDate(fullCouponBean.getStart_time());
    String date1 = MCUtils.getDate(fullCouponBean.getEnd_time());
    holder.tvTime.setText(date + " - " + date1);   //使用日期

    //使用条件
    if (fullCouponBean.getCoupon_type().equals("0")){
      // This branch runs when coupon_type is exactly "0", and it uses subtract_money in the
      // condition text. Every other coupon_type uses require_money. With require_money "100", the
      // row reads "满100元可用". coupon_type must not be null.
      holder.tvCondition.setText("满" + fullCouponBean.getSubtract_money() + "元可用");   //使用条件
    }else{
      holder.tvCondition.setText("满" + fullCouponBean.getRequire_money() + "元可用");   //使用条件

    }




    // This branch only disables the button and sets its text. It does not attach a click listener.
    if (CouponType != 1) {

      holder.btnReceive.setEnabled(false);

      holder.btnReceive.setText("未使用");

    } else {  //免费领取

      holder.btnReceive.setText("领取");
      holder.btnReceive.setEnabled(true);

      // The listener captures this row's bean and holder, so each bind replaces the listener with
      // one tied to the row currently shown.
      holder.btnReceive.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // The request body carries only coupon_id. Success and failure arrive through
          // JsonCallback's onSuccess and onError.
          OkGo.<McResponse<Object>>post(HttpCom.RECEIVE_COUPON)
                  .tag(this)
                  .params("coupon_id", fullCouponBean.getCoupon_id())
                  .execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {

              // Only the button text changes here. Its enabled state is left as it was set during
              // binding.
              holder.btnReceive.setText("已领取");
              MCUtils.TS("领取成功");
              // Other components that subscribe to this string receive it after a claim succeeds.
              BusUtils.post("RECEVICE_COUPON_SUCCESS");   //领取成功后发送通知

            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
              // MCUtils.getErrorString builds the message from the failed response, and the user
              // sees it as a toast.
              MCUtils.TS(MCUtils.getErrorString(response));

            }
          });

        }
      });

    }



  }



  @Override
  public int getItemCount() {
    // listData must be non-null, because size() is called on it directly.
    return listData.size();
  }


  public class ViewHolder extends RecyclerView.ViewHolder {

    private final View view;
    TextView tvPrice;
    TextView tvCondition;
    TextView tvTitle;
    TextView tvTime;
    TextView btnReceive;
    TextView tvMsg;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      this.view = view;
    }


  }
}
