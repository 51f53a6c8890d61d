/*
 * Fills the name, time and message text views of a message item by id when constructed and clears
 * them in unbind. ButterKnife's typed required lookups throw if an id is missing or the view is
 * not a TextView.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class MsgRecyAdapter$ViewHolder_ViewBinding<T extends MsgRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MsgRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTime = null;
    target.tvMsg = null;

    this.target = null;
  }
}
