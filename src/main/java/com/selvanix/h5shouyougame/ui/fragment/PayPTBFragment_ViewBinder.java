/*
 * Builds a PayPTBFragment_ViewBinding from the given target, finder and source and returns it as
 * the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPTBFragment_ViewBinder implements ViewBinder<PayPTBFragment> {
  @Override
  public Unbinder bind(Finder finder, PayPTBFragment target, Object source) {
    return new PayPTBFragment_ViewBinding<>(target, finder, source);
  }
}
