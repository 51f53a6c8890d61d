/*
 * Entry point ButterKnife uses for ForgetPassActivity: bind builds the binding that injects its
 * views and returns it as the Unbinder for later release.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPassActivity_ViewBinder implements ViewBinder<ForgetPassActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPassActivity target, Object source) {
    return new ForgetPassActivity_ViewBinding<>(target, finder, source);
  }
}
