/*
 * Supplies the view binder that connects a favourite-game row holder to its binding object, which
 * looks up and releases twelve of the row's views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCollectRecyAdapter$SYViewHolder_ViewBinder implements ViewBinder<GameCollectRecyAdapter.SYViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameCollectRecyAdapter.SYViewHolder target, Object source) {
    return new GameCollectRecyAdapter$SYViewHolder_ViewBinding<>(target, finder, source);
  }
}
