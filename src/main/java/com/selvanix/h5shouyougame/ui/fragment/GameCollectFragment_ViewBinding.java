/*
 * Wires a GameCollectFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields, and sends clicks on the select-all and delete buttons to the
 * fragment's onViewClicked. unbind undoes all of this and may be called only once per binding.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;

public class GameCollectFragment_ViewBinding<T extends GameCollectFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the typed field on the target is cleared
   * separately.
   */
  private View btnSelectAllView;

  private View btnDeleteView;

  public GameCollectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyMsg = finder.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.imgGou = finder.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // what depended on it; the same view is then cast to its declared type.
    view = finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = finder.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", LinearLayout.class);
    btnSelectAllView = view;
    // The debouncing listener drops clicks that follow too closely on one already handled, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteView = view;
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
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyMsg = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.imgGou = null;
    target.btnSelectAll = null;
    target.btnDelete = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // target.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    this.target = null;
  }
}
