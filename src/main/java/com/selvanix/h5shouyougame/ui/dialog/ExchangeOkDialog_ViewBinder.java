/*
 * Lets ButterKnife bind an ExchangeOkDialog by creating a new ExchangeOkDialog_ViewBinding for the
 * given dialog and view source.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeOkDialog_ViewBinder implements ViewBinder<ExchangeOkDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeOkDialog target, Object source) {
    return new ExchangeOkDialog_ViewBinding<>(target, finder, source);
  }
}
