/*
 * Connects the fragment to ButterKnife's binding lookup; bind builds a
 * GameRankingFragment_ViewBinding that assigns the target's views from source.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankingFragment_ViewBinder implements ViewBinder<GameRankingFragment> {
  @Override
  public Unbinder bind(Finder finder, GameRankingFragment target, Object source) {
    return new GameRankingFragment_ViewBinding<>(target, finder, source);
  }
}
