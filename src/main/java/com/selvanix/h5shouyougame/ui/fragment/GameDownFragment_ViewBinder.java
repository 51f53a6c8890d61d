/*
 * Builds the view binding for a GameDownFragment from the given finder and source, and returns it
 * as the Unbinder that later releases those views.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDownFragment_ViewBinder implements ViewBinder<GameDownFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDownFragment target, Object source) {
    return new GameDownFragment_ViewBinding<>(target, finder, source);
  }
}
