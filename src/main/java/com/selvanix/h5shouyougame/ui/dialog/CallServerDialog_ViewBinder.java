/*
 * Lets ButterKnife bind a CallServerDialog by creating a new CallServerDialog_ViewBinding for the
 * given dialog and view source.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallServerDialog_ViewBinder implements ViewBinder<CallServerDialog> {
  @Override
  public Unbinder bind(Finder finder, CallServerDialog target, Object source) {
    return new CallServerDialog_ViewBinding<>(target, finder, source);
  }
}
