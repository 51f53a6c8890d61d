/*
 * Connects SearchActivity's view fields to the views with matching ids and routes clicks on the
 * back, cancel and delete views to its onViewClicked method. The constructor looks up each view
 * through the Finder, which fails when a required view is missing or has the wrong type, and it
 * keeps the three clickable views. unbind undoes all of this once: it clears the fields and the
 * click listeners, and a second call throws.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back view after the target's field
   * is cleared.
   */
  private View btnBackView;

  private View btnCancelView;

  private View btnDeleteView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click binding are found and cast in one step.
    target.searchEdit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.searchHistoryRecy = finder.findRequiredViewAsType(source, R.id.search_history_recy, "field 'searchHistoryRecy'", RecyclerView.class);
    target.startLayout = finder.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    target.recySearch = finder.findRequiredViewAsType(source, R.id.recy_search, "field 'recySearch'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once, and a null target marks an unbind that has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.searchEdit = null;
    target.btnCancel = null;
    target.gameLabel = null;
    target.btnDelete = null;
    target.searchLayout = null;
    target.searchHistoryRecy = null;
    target.startLayout = null;
    target.recySearch = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Listeners are also removed from the kept views, because these views can outlive the target
    // and would otherwise still call into it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    this.target = null;
  }
}
