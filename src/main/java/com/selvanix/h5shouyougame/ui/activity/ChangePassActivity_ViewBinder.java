/*
 * ViewBinder for ChangePassActivity: each bind call creates and returns a
 * ChangePassActivity_ViewBinding, which does the view lookups and click wiring.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePassActivity_ViewBinder implements ViewBinder<ChangePassActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePassActivity target, Object source) {
    return new ChangePassActivity_ViewBinding<>(target, finder, source);
  }
}
