/*
 * Gives ButterKnife a factory for the service grid item holder: bind wraps the holder and its
 * source in a ViewBinding, which looks up the views, and returns it as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMyServiceGridRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeMyServiceGridRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeMyServiceGridRecyAdapter.ViewHolder target, Object source) {
    return new HomeMyServiceGridRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
