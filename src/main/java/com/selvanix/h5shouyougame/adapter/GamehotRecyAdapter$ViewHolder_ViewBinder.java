/*
 * Builds the binding for a GamehotRecyAdapter row holder, passing the holder, finder and row view
 * to a new binding that fills and later clears its fields.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GamehotRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GamehotRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GamehotRecyAdapter.ViewHolder target, Object source) {
    return new GamehotRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
