/*
 * Creates an UpdataAppDialog_ViewBinding for the given dialog and source, returning it as the
 * Unbinder that clears those bindings.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdataAppDialog_ViewBinder implements ViewBinder<UpdataAppDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdataAppDialog target, Object source) {
    return new UpdataAppDialog_ViewBinding<>(target, finder, source);
  }
}
