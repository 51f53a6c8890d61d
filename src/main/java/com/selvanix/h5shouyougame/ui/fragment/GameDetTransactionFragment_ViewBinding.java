/*
 * Looks up the sell button, list and empty-state views of a GameDetTransactionFragment inside
 * source and stores them in its fields. Taps on the sell button go to its onViewClicked, and
 * unbind later undoes all of this.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class GameDetTransactionFragment_ViewBinding<T extends GameDetTransactionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View btnTvSellView;

  public GameDetTransactionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_tv_sell, "field 'btnTvSell' and method 'onViewClicked'");
    target.btnTvSell = finder.castView(view, R.id.btn_tv_sell, "field 'btnTvSell'", TextView.class);
    btnTvSellView = view;
    // Debounced, so a second tap in quick succession is dropped instead of calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTvSell = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    btnTvSellView.setOnClickListener(null);
    btnTvSellView = null;

    this.target = null;
  }
}
