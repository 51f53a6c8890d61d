/*
 * ButterKnife entry point for HomeTopTtitleView: bind builds a HomeTopTtitleView_ViewBinding for
 * the target from the finder and source and returns it as the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class HomeTopTtitleView_ViewBinder implements ViewBinder<HomeTopTtitleView> {
  @Override
  public Unbinder bind(Finder finder, HomeTopTtitleView target, Object source) {
    return new HomeTopTtitleView_ViewBinding<>(target, finder, source);
  }
}
