/*
 * Factory that ButterKnife.bind uses to attach a BalanceActivity_ViewBinding to the activity,
 * creating a fresh binding for each call.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceActivity_ViewBinder implements ViewBinder<BalanceActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceActivity target, Object source) {
    return new BalanceActivity_ViewBinding<>(target, finder, source);
  }
}
