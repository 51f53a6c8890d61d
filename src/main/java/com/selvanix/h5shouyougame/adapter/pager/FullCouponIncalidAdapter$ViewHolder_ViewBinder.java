/*
 * Gives ButterKnife a binder for FullCouponIncalidAdapter.ViewHolder: bind finds the holder's
 * views through the Finder and returns an Unbinder that clears them.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponIncalidAdapter$ViewHolder_ViewBinder implements ViewBinder<FullCouponIncalidAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FullCouponIncalidAdapter.ViewHolder target, Object source) {
    return new FullCouponIncalidAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
