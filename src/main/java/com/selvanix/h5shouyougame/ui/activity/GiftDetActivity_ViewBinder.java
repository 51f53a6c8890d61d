/*
 * Builds a GiftDetActivity_ViewBinding for the activity, the source and the finder, and returns it
 * as the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDetActivity_ViewBinder implements ViewBinder<GiftDetActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftDetActivity target, Object source) {
    return new GiftDetActivity_ViewBinding<>(target, finder, source);
  }
}
