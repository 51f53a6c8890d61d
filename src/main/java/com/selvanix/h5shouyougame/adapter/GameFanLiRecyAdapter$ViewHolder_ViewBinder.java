/*
 * Hook the binding library calls for a GameFanLiRecyAdapter row holder; it only creates the
 * binding object, which looks up and later clears the views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameFanLiRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameFanLiRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final GameFanLiRecyAdapter.ViewHolder target,
      Object source) {
    return new GameFanLiRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
