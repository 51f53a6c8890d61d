/*
 * Hook the binding library calls for a GameGameRecyAdapter row holder; it only creates the binding
 * object, which looks up and later clears the views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGameRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final GameGameRecyAdapter.ViewHolder target,
      Object source) {
    return new GameGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
