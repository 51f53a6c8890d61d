/*
 * Lets ButterKnife bind GameFanLiFragment by creating a GameFanLiFragment_ViewBinding for the
 * given fragment, finder and source, and returning it as the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameFanLiFragment_ViewBinder implements ViewBinder<GameFanLiFragment> {
  @Override
  public Unbinder bind(Finder finder, GameFanLiFragment target, Object source) {
    return new GameFanLiFragment_ViewBinding<>(target, finder, source);
  }
}
