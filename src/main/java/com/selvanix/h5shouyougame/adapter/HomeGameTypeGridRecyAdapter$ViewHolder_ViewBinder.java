/*
 * Gives ButterKnife a factory for the home category grid holder: bind returns a binding that fills
 * the icon and name fields and can clear them later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameTypeGridRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeGameTypeGridRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGameTypeGridRecyAdapter.ViewHolder target, Object source) {
    return new HomeGameTypeGridRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
