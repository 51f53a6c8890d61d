/*
 * Binds a server fragment by creating its binding, which fills the three view fields and can later
 * clear them.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetServerFragment_ViewBinder implements ViewBinder<GameDetServerFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetServerFragment target, Object source) {
    return new GameDetServerFragment_ViewBinding<>(target, finder, source);
  }
}
