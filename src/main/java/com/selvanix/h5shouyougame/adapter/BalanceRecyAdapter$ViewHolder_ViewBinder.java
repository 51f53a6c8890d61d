/*
 * Gives ButterKnife a factory for the balance row holder: bind returns a binding that fills the
 * holder's fields from the given source and can clear them later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<BalanceRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BalanceRecyAdapter.ViewHolder target, Object source) {
    return new BalanceRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
