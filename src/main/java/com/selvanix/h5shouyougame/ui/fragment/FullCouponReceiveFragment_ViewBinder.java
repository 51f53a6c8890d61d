/*
 * Lets ButterKnife bind a FullCouponReceiveFragment by creating its view binding, which fills the
 * fragment's view fields from source.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponReceiveFragment_ViewBinder implements ViewBinder<FullCouponReceiveFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponReceiveFragment target, Object source) {
    return new FullCouponReceiveFragment_ViewBinding<>(target, finder, source);
  }
}
