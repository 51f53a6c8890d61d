/*
 * Gives ButterKnife a factory for the trial list holder: bind builds the matching ViewBinding over
 * the holder and source and returns it so the views can be released later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeShiWanRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeShiWanRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeShiWanRecyAdapter.ViewHolder target, Object source) {
    return new HomeShiWanRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
