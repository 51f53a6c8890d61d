/*
 * Binds ExchangeOkDialog's cancel and look buttons as TextViews and sends taps on either one to
 * the dialog's onViewClicked. The raw views are kept so unbind can detach the listeners after the
 * dialog's fields have been cleared.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class ExchangeOkDialog_ViewBinding<T extends ExchangeOkDialog> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.btnCancel because unbind nulls that field before it removes the
   * listener.
   */
  private View btnCancelClick;

  private View btnLookClick;

  public ExchangeOkDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelClick = view;
    // Debounced, so a tap that arrives before the previous click has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = finder.castView(view, R.id.btn_look, "field 'btnLook'", TextView.class);
    btnLookClick = view;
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
    // Thrown on a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnLook = null;

    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    btnLookClick.setOnClickListener(null);
    btnLookClick = null;

    this.target = null;
  }
}
