/*
 * Butter Knife entry point for the banner row holder: bind passes the finder, holder and source to
 * a new binding object, which does the view lookups and serves as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameRecyAdapter$TypeViewHolder_ViewBinder implements ViewBinder<HomeGameRecyAdapter.TypeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGameRecyAdapter.TypeViewHolder target, Object source) {
    return new HomeGameRecyAdapter$TypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
