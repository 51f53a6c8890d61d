/*
 * Binds a transaction fragment by creating its binding object, which is returned as the Unbinder
 * that later releases it.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetTransactionFragment_ViewBinder implements ViewBinder<GameDetTransactionFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetTransactionFragment target, Object source) {
    return new GameDetTransactionFragment_ViewBinding<>(target, finder, source);
  }
}
