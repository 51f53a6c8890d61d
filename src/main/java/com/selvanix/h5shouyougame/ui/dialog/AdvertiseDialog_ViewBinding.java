/*
 * Fills AdvertiseDialog's imgView and btnClose fields with views found in the source and routes
 * clicks on both to the dialog's onViewClicked. It also keeps the two views privately, so unbind
 * can detach their listeners after clearing the dialog's fields.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class AdvertiseDialog_ViewBinding<T extends AdvertiseDialog> implements Unbinder {
  protected T target;

  private View imgViewView;

  private View btnCloseView;

  public AdvertiseDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both imgView and
    // btn_close.
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onViewClicked'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'", ImageView.class);
    imgViewView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, which limits double taps starting two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.btnClose = null;

    imgViewView.setOnClickListener(null);
    imgViewView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
