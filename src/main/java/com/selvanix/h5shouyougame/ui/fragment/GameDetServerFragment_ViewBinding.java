/*
 * Looks up the server fragment's list, message text and empty-state panel by id and stores them on
 * the target; unbind nulls them and clears target. A missing id or a wrong view type fails during
 * construction, and calling unbind twice throws.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class GameDetServerFragment_ViewBinding<T extends GameDetServerFragment> implements Unbinder {
  protected T target;

  public GameDetServerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
