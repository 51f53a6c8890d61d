/*
 * Creates the ExchangeVirtualDialog_ViewBinding for a dialog; that binding's constructor does the
 * lookups, and the returned Unbinder undoes them.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeVirtualDialog_ViewBinder implements ViewBinder<ExchangeVirtualDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeVirtualDialog target, Object source) {
    return new ExchangeVirtualDialog_ViewBinding<>(target, finder, source);
  }
}
