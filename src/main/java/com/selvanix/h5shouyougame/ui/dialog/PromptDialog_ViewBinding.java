/*
 * Fills a PromptDialog's text, cancel and OK fields from the source views and routes cancel clicks
 * to onViewClicked. OK gets only its field here, so its click behaviour comes from whatever
 * PromptDialog.onCreate sets afterwards.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class PromptDialog_ViewBinding<T extends PromptDialog> implements Unbinder {
  protected T target;

  /**
   * Only cancel's view is kept, because it is the only one given a listener that unbind must
   * remove.
   */
  private View btnCancelView;

  public PromptDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTishi = null;
    target.btnCancel = null;
    target.btnOk = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
