/*
 * Assigns the time, price and remark TextViews of a MyRebateAdapter.ViewHolder from its row view
 * and nulls them again on unbind.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class MyRebateAdapter$ViewHolder_ViewBinding<T extends MyRebateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyRebateAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, so a layout mismatch fails as
    // soon as the holder is created.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. Calling it again throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvPrice = null;
    target.tvRemark = null;

    this.target = null;
  }
}
