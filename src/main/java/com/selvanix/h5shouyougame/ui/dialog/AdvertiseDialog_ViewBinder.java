/*
 * Lets ButterKnife bind an AdvertiseDialog by creating a new AdvertiseDialog_ViewBinding for the
 * given dialog and view source.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdvertiseDialog_ViewBinder implements ViewBinder<AdvertiseDialog> {
  @Override
  public Unbinder bind(Finder finder, AdvertiseDialog target, Object source) {
    return new AdvertiseDialog_ViewBinding<>(target, finder, source);
  }
}
