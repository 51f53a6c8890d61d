/*
 * Creates the view binding for a GameDetDetailFragment and returns it as the Unbinder that later
 * releases the views.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetDetailFragment_ViewBinder implements ViewBinder<GameDetDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetDetailFragment target, Object source) {
    return new GameDetDetailFragment_ViewBinding<>(target, finder, source);
  }
}
