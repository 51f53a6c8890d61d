/*
 * Creates the ShopOrderActivity_ViewBinding that fills the activity's view fields; the Unbinder it
 * returns clears them later.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderActivity_ViewBinder implements ViewBinder<ShopOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderActivity target, Object source) {
    return new ShopOrderActivity_ViewBinding<>(target, finder, source);
  }
}
