/*
 * Binds a HomeTopTtitleView in ButterKnife style. The constructor finds each required view by id
 * and stores it in the target's fields. For six of them it also installs a debouncing click
 * listener that forwards to target.onViewClicked. The view_* fields keep those clickable views so
 * unbind can detach their listeners. unbind then clears every field, and it may run only once.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class HomeTopTtitleView_ViewBinding<T extends HomeTopTtitleView> implements Unbinder {
  protected T target;

  private View view_btn_down;

  private View view_btn_sy;

  private View view_btn_h5;

  private View view_btn_back;

  private View view_layout_sreach;

  private View view_btn_sreach;

  /**
   * findRequiredView fails when an id is missing from source, so the layout must contain every id
   * listed here; the quoted text names the field in that error.
   */
  public HomeTopTtitleView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutBtn = finder.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    // Found and cast in two steps because the same view also receives a listener and is kept in
    // view_btn_down.
    view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
    view_btn_down = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // receives the clicked view to tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sy, "field 'btnSy' and method 'onViewClicked'");
    target.btnSy = finder.castView(view, R.id.btn_sy, "field 'btnSy'", TextView.class);
    view_btn_sy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_h5, "field 'btnH5' and method 'onViewClicked'");
    target.btnH5 = finder.castView(view, R.id.btn_h5, "field 'btnH5'", TextView.class);
    view_btn_h5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sreach, "field 'layoutSreach' and method 'onViewClicked'");
    target.layoutSreach = finder.castView(view, R.id.layout_sreach, "field 'layoutSreach'", RelativeLayout.class);
    view_layout_sreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutAll and tvTitle are plain fields with no listener, so they need no view_* reference.
    target.layoutAll = finder.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
    target.btnSreach = finder.castView(view, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
    view_btn_sreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBtn = null;
    target.btnDown = null;
    target.btnSy = null;
    target.btnH5 = null;
    target.btnBack = null;
    target.layoutSreach = null;
    target.layoutAll = null;
    target.btnSreach = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that still reference target.
    view_btn_down.setOnClickListener(null);
    view_btn_down = null;
    view_btn_sy.setOnClickListener(null);
    view_btn_sy = null;
    view_btn_h5.setOnClickListener(null);
    view_btn_h5 = null;
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_layout_sreach.setOnClickListener(null);
    view_layout_sreach = null;
    view_btn_sreach.setOnClickListener(null);
    view_btn_sreach = null;

    // Nulling target marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
