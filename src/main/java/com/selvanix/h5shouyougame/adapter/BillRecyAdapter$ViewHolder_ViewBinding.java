/*
 * Fills a bill row holder's four TextView fields from the row layout, and clears them again later.
 * The constructor does all of the lookup work. unbind() is the only way to release the references,
 * and it can succeed just once per binding.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class BillRecyAdapter$ViewHolder_ViewBinding<T extends BillRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BillRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is absent from the layout or has another type.
    // The quoted field name appears in that error message.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvBz = finder.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call reaches this throw, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTime = null;
    target.tvPoint = null;
    target.tvBz = null;
    target.tvGameName = null;

    // Clearing target here is the step that makes any later unbind() call fail.
    this.target = null;
  }
}
