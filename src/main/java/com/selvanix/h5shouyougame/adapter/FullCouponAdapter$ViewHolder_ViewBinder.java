/*
 * Supplies the view binder that connects a coupon row holder to its binding object, which looks up
 * and releases the row's six text views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponAdapter$ViewHolder_ViewBinder implements ViewBinder<FullCouponAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FullCouponAdapter.ViewHolder target, Object source) {
    return new FullCouponAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
