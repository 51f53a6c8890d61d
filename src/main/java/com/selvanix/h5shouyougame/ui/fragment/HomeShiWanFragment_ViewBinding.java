/*
 * Fills HomeShiWanFragment's spacer image, list, refresh layout and empty-state views from the
 * fragment's root view, and nulls them again in unbind. Only fields are bound, so there are no
 * listeners to remove.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;

public class HomeShiWanFragment_ViewBinding<T extends HomeShiWanFragment> implements Unbinder {
  protected T target;

  public HomeShiWanFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, with the quoted field in the message, if the id is missing or
    // the view has another type.
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.recyShiwan = finder.findRequiredViewAsType(source, R.id.recy_shiwan, "field 'recyShiwan'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is null once the first has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLine = null;
    target.recyShiwan = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
