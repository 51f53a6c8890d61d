/*
 * Hands GameGameFragment to ButterKnife by creating a GameGameFragment_ViewBinding for the given
 * target and view source.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGameFragment_ViewBinder implements ViewBinder<GameGameFragment> {
  @Override
  public Unbinder bind(Finder finder, GameGameFragment target, Object source) {
    return new GameGameFragment_ViewBinding<>(target, finder, source);
  }
}
