/*
 * Supplies the binder ButterKnife uses for GameDiscountRecyAdapter.ViewHolder: each bind call
 * hands off to a new ViewHolder_ViewBinding, which fills the holder's view fields and later clears
 * them.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDiscountRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameDiscountRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDiscountRecyAdapter.ViewHolder target, Object source) {
    return new GameDiscountRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
