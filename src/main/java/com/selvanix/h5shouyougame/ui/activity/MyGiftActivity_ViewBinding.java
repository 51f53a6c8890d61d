/*
 * Fills MyGiftActivity's title, recycler, no-data text and no-data layout fields from the view
 * source. Each lookup fails if its required view is absent or of another type. No click listeners
 * are attached, so unbind only sets those four fields back to null and then clears target.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class MyGiftActivity_ViewBinding<T extends MyGiftActivity> implements Unbinder {
  protected T target;

  public MyGiftActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TtitleView.class);
    target.recyGift = finder.findRequiredViewAsType(source, R.id.recy_gift, "field 'recyGift'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call clears the target reference at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recyGift = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
