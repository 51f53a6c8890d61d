/*
 * Supplies the Unbinder for a PayCenterActivity: bind passes the target and its view source to a
 * new PayCenterActivity_ViewBinding.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCenterActivity_ViewBinder implements ViewBinder<PayCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, PayCenterActivity target, Object source) {
    return new PayCenterActivity_ViewBinding<>(target, finder, source);
  }
}
