/*
 * Fills and later clears the single name text field of a search history row. The id is required,
 * so a layout without tv_name fails at bind time.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class SearchHistoryRecyAdapter$ViewHolder_ViewBinding<T extends SearchHistoryRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchHistoryRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
