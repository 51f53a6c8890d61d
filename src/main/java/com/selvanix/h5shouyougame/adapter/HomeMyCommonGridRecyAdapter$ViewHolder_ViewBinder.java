/*
 * Gives ButterKnife the binder for HomeMyCommonGridRecyAdapter.ViewHolder: bind builds a
 * HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinding that looks up the grid cell's views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeMyCommonGridRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeMyCommonGridRecyAdapter.ViewHolder target, Object source) {
    return new HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
