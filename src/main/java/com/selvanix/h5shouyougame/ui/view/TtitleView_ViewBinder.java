/*
 * Gives ButterKnife the binding for a TtitleView, creating a TtitleView_ViewBinding for the given
 * finder and source.
 */
package com.selvanix.h5shouyougame.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TtitleView_ViewBinder implements ViewBinder<TtitleView> {
  @Override public Unbinder bind(Finder finder, TtitleView target, Object source) {
    return new TtitleView_ViewBinding<>(target, finder, source);
  }
}
