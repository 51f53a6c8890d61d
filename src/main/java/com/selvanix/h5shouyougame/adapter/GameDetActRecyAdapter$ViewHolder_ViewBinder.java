/*
 * Butter Knife entry point for GameDetActRecyAdapter.ViewHolder: bind passes its arguments to a
 * new ViewBinding, which finds the views and is returned as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetActRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameDetActRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetActRecyAdapter.ViewHolder target, Object source) {
    return new GameDetActRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
