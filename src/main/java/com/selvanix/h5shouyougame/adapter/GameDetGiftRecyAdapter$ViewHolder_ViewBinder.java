/*
 * Butter Knife entry point for GameDetGiftRecyAdapter.ViewHolder: bind creates the matching
 * ViewBinding, which finds the four views and serves as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetGiftRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameDetGiftRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetGiftRecyAdapter.ViewHolder target, Object source) {
    return new GameDetGiftRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
