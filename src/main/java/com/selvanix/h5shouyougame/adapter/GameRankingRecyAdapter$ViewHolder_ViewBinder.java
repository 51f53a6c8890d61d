/*
 * Builds the binding for one GameRankingRecyAdapter row holder. bind hands the holder, finder and
 * row view to a new binding, which fills the holder's view fields at once and can clear them
 * later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankingRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameRankingRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameRankingRecyAdapter.ViewHolder target, Object source) {
    return new GameRankingRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
