/*
 * Binds BalanceActivity's list, refresh layout, empty-state views, title, back button and second
 * button onto the activity's fields when constructed. Clicks on both buttons go to the activity's
 * onViewClicked. The two clickable views are also kept here, so unbind can detach their listeners
 * after the activity's fields have been cleared. A binding can be unbound only once; a second call
 * throws.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.btnBack because unbind nulls the target fields before it removes the
   * listeners.
   */
  private View backClickView;

  private View czClickView;

  public BalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class, so a layout edit that drops one of these ids fails here, at bind
    // time.
    target.gameRecy = finder.findRequiredViewAsType(source, R.id.game_recy, "field 'gameRecy'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_cz, "field 'btnCz' and method 'onViewClicked'");
    target.btnCz = finder.castView(view, R.id.btn_cz, "field 'btnCz'", TextView.class);
    czClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.gameRecy = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.btnBack = null;
    target.layoutTitle = null;
    target.btnCz = null;

    // Each listener captures target, so it is detached to stop the view from keeping the activity
    // reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    czClickView.setOnClickListener(null);
    czClickView = null;
  }
}
