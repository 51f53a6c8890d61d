/*
 * Creates the view binding for a GameDiscountFragment from the given finder and source, and
 * returns it as the Unbinder that releases those views later.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDiscountFragment_ViewBinder implements ViewBinder<GameDiscountFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDiscountFragment target, Object source) {
    return new GameDiscountFragment_ViewBinding<>(target, finder, source);
  }
}
