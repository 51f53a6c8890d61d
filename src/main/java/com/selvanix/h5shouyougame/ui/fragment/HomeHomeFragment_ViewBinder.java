/*
 * A ButterKnife binder factory that creates a HomeHomeFragment_ViewBinding for the target, which
 * looks up views through the given finder.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHomeFragment_ViewBinder implements ViewBinder<HomeHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeHomeFragment target, Object source) {
    return new HomeHomeFragment_ViewBinding<>(target, finder, source);
  }
}
