/*
 * Looks up a ReceiveGiftDialog's close button, code text and copy button, assigns them to the
 * dialog's fields and sends clicks from both buttons to onViewClicked. Each listener is a
 * DebouncingOnClickListener, so a repeat tap arriving before the first is handled is dropped.
 * unbind clears the fields and listeners and throws if run twice.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class ReceiveGiftDialog_ViewBinding<T extends ReceiveGiftDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; close is typed as a RelativeLayout, so
   * castView fails if the layout uses another view class.
   */
  private View btnCloseView;

  private View btnCopyView;

  public ReceiveGiftDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJihuoma = finder.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyView = view;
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

    target.btnClose = null;
    target.tvJihuoma = null;
    target.btnCopy = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;

    this.target = null;
  }
}
