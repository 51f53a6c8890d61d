/*
 * Gives ButterKnife a factory for the guess-you-like row holder: bind returns a binding that fills
 * its icon and name fields from the source and can clear them later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetuLikeRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameDetuLikeRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetuLikeRecyAdapter.ViewHolder target, Object source) {
    return new GameDetuLikeRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
