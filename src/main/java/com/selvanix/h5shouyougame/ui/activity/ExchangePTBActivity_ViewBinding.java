/*
 * Binds ExchangePTBActivity's title, point, ratio, input and cost views by resource id. It wires
 * the exchange button to the activity's onViewClicked, which takes no arguments, through a
 * debounced listener. The button view is kept so unbind can detach that listener. unbind nulls
 * every field and throws if called a second time.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class ExchangePTBActivity_ViewBinding<T extends ExchangePTBActivity> implements Unbinder {
  protected T target;

  private View btnExchangeView;

  public ExchangePTBActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvAvailablePoint = finder.findRequiredViewAsType(source, R.id.tv_Available_point, "field 'tvAvailablePoint'", TextView.class);
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvConsumePoint = finder.findRequiredViewAsType(source, R.id.tv_consume_point, "field 'tvConsumePoint'", TextView.class);
    // Fetched untyped first so the same view can receive the click listener after castView assigns
    // the field.
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvAvailablePoint = null;
    target.tvBili = null;
    target.editNum = null;
    target.tvConsumePoint = null;
    target.btnExchange = null;

    // Detaching the listener keeps late clicks from reaching the unbound activity.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;

    this.target = null;
  }
}
