/*
 * ButterKnife entry point for the server row holder: bind only builds the matching ViewBinding,
 * which does the view lookups and is returned as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetServerRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<GameDetServerRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetServerRecyAdapter.ViewHolder target, Object source) {
    return new GameDetServerRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
