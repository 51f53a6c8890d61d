/*
 * Butter Knife entry point for the game row holder; bind returns a new binding that fills the
 * holder's views and later acts as its Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGameRecyAdapter.ViewHolder target, Object source) {
    return new HomeGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
