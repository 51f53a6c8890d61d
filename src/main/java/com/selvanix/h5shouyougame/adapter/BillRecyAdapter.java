/*
 * Shows records of a points balance, one row per PTBRecordBean. Each row shows the game name, a
 * signed amount, an optional remark and a formatted creation time. The constructor's type flag
 * decides the sign for every row. The adapter reads listData directly, so changes made to that
 * list only appear after the owner notifies the adapter.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.PTBRecordBean;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class BillRecyAdapter extends RecyclerView.Adapter<BillRecyAdapter.ViewHolder> {

  private ArrayList<PTBRecordBean> listData;
  private Activity activity;
  /**
   * Fixed when the adapter is built. A value of 0 shows every amount as a gain, and any other
   * value shows every amount as a loss.
   */
  private final int type;


  public BillRecyAdapter(ArrayList<PTBRecordBean> listData, Activity activity, int type) {
    this.listData = listData;
    this.type = type;
    this.activity = activity;

  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //实例化展示的view
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_bill, parent, false);
    //实例化viewholder
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {


    final PTBRecordBean bean = listData.get(position);

    holder.tvGameName.setText(bean.getGame_name());  //游戏名字

    if (type == 0) {
      // The sign is decided only by type, never by the record. With type 0 and a pay_amount of 50,
      // the row shows "+50"; with type 1, it shows "-50".
      holder.tvPoint.setText("+" + bean.getPay_amount()); //P币数量
    } else {
      holder.tvPoint.setText("-" + bean.getPay_amount()); //P币数量
    }

    // A recycled holder may have hidden this view for an earlier row, so both branches must set
    // the visibility. Null and "" both count as empty.
    if (!TextUtils.isEmpty(bean.getRemark())) {
      holder.tvBz.setVisibility(View.VISIBLE);
      holder.tvBz.setText(bean.getRemark());  //备注
    } else {
      holder.tvBz.setVisibility(View.GONE);
    }
    // The create_time value goes to MCUtils.getTimestamp together with the pattern string. The
    // pattern contains two spaces between the date and the time.
    holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(), "yyyy-MM-dd  HH:mm:ss"));  //时间

  }



  @Override
  public int getItemCount() {
    // A null list is treated as having no rows. It is not an error.
    return listData==null?0:listData.size();
  }


  public class ViewHolder extends RecyclerView.ViewHolder {

    private final View view;
    TextView tvTime;
    TextView tvPoint;
    TextView tvBz;
    TextView tvGameName;

    public ViewHolder(View view) {
      super(view);
      // ButterKnife.bind fills tvTime, tvPoint, tvBz and tvGameName from the inflated view. This
      // means the item layout must contain all four ids.
      ButterKnife.bind(this, view);
      this.view = view;
    }

  }
}
