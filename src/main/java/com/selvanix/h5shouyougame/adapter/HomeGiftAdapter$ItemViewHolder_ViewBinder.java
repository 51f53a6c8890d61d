/*
 * Gives ButterKnife the binder for HomeGiftAdapter.ItemViewHolder: bind builds a
 * HomeGiftAdapter$ItemViewHolder_ViewBinding that looks up and stores the gift row's views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGiftAdapter$ItemViewHolder_ViewBinder implements ViewBinder<HomeGiftAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGiftAdapter.ItemViewHolder target, Object source) {
    return new HomeGiftAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
