/*
 * Lets ButterKnife bind a FullCouponUseFragment by creating its view binding, which fills the
 * fragment's view fields from source.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponUseFragment_ViewBinder implements ViewBinder<FullCouponUseFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponUseFragment target, Object source) {
    return new FullCouponUseFragment_ViewBinding<>(target, finder, source);
  }
}
