/*
 * A ButterKnife binder factory that creates a HomeGameFragment_ViewBinding for the target, which
 * looks up views through the given finder.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameFragment_ViewBinder implements ViewBinder<HomeGameFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeGameFragment target, Object source) {
    return new HomeGameFragment_ViewBinding<>(target, finder, source);
  }
}
