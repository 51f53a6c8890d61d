/*
 * Binding factory that ButterKnife calls to create PayDiscountFragment's view binding, passing the
 * target, finder and source straight through.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDiscountFragment_ViewBinder implements ViewBinder<PayDiscountFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PayDiscountFragment target, Object source) {
    return new PayDiscountFragment_ViewBinding<>(target, finder, source);
  }
}
