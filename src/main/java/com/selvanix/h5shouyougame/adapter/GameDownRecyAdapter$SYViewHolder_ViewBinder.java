/*
 * ButterKnife entry point for SYViewHolder: bind creates the matching ViewBinding, which does all
 * view lookups in its constructor and is returned as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDownRecyAdapter$SYViewHolder_ViewBinder implements ViewBinder<GameDownRecyAdapter.SYViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDownRecyAdapter.SYViewHolder target, Object source) {
    return new GameDownRecyAdapter$SYViewHolder_ViewBinding<>(target, finder, source);
  }
}
