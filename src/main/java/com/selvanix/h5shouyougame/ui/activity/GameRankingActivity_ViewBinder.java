/*
 * ButterKnife factory for GameRankingActivity. bind creates a GameRankingActivity_ViewBinding,
 * which does the field assignment.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankingActivity_ViewBinder implements ViewBinder<GameRankingActivity> {
  @Override
  public Unbinder bind(Finder finder, GameRankingActivity target, Object source) {
    return new GameRankingActivity_ViewBinding<>(target, finder, source);
  }
}
