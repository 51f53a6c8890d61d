/*
 * ButterKnife entry point for the transaction row holder: bind just builds the matching
 * ViewBinding, which looks up the views and is returned as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetTransactionRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<GameDetTransactionRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetTransactionRecyAdapter.ViewHolder target, Object source) {
    return new GameDetTransactionRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
