/*
 * Shows the saved delivery addresses in a RecyclerView as one item_address row per AddressBean.
 * Tapping a row's edit button opens the edit screen with that address's values. setData swaps in a
 * new list and redraws every row. A null list shows no rows, because the item count falls back to
 * zero and no bind is requested. The activity passed in is kept only to start the edit screen.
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

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.AddressBean;
import com.selvanix.h5shouyougame.ui.activity.AddressEditActivity;

import java.util.ArrayList;

/**
 * 收货地址列表
 */
public class AddressRecyAdapter extends RecyclerView.Adapter<AddressRecyAdapter.ViewHolder> {

  private ArrayList<AddressBean> listData;
  private Activity activity;

  public AddressRecyAdapter(ArrayList<AddressBean> listData, Activity activity) {
    this.listData = listData;
    this.activity = activity;
  }

  public void setData(ArrayList<AddressBean> listData) {
    this.listData = listData;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_address, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final AddressBean bean = listData.get(position);
    holder.tvName.setText(bean.getConsignee());  //收货人
    holder.tvPhone.setText(bean.getConsignee_phone());
    // Region and detailed address are joined with no separator. A null part appears as the text
    // null, which is how Java string concatenation treats null.
    holder.tvAddress.setText(bean.getConsignee_address() + bean.getDetailed_address());
    holder.btnEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //编辑地址
        Intent intent = new Intent(activity, AddressEditActivity.class);
        // The edit screen receives the four values under the keys name, phone, address and
        // addressDet. The bean is the one captured when this row was bound.
        intent.putExtra("name", bean.getConsignee());
        intent.putExtra("phone", bean.getConsignee_phone());
        intent.putExtra("address", bean.getConsignee_address());
        intent.putExtra("addressDet", bean.getDetailed_address());
        activity.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return listData == null ? 0 : listData.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView btnEdit;

    public ViewHolder(View view) {
      super(view);
      // Fills the four fields from the row view through the matching binding class, so they are
      // set before onBindViewHolder uses them.
      ButterKnife.bind(this, view);
    }
  }
}
