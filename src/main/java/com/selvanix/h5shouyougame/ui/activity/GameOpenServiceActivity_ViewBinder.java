/*
 * ButterKnife factory for GameOpenServiceActivity: bind simply returns a new
 * GameOpenServiceActivity_ViewBinding, which assigns the views.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameOpenServiceActivity_ViewBinder implements ViewBinder<GameOpenServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, GameOpenServiceActivity target, Object source) {
    return new GameOpenServiceActivity_ViewBinding<>(target, finder, source);
  }
}
