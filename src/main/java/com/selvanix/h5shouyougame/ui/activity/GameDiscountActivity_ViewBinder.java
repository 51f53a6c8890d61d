/*
 * ButterKnife uses this factory for GameDiscountActivity: bind passes the target and source to a
 * new GameDiscountActivity_ViewBinding, whose constructor assigns the fields.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDiscountActivity_ViewBinder implements ViewBinder<GameDiscountActivity> {
  @Override
  public Unbinder bind(Finder finder, GameDiscountActivity target, Object source) {
    return new GameDiscountActivity_ViewBinding<>(target, finder, source);
  }
}
