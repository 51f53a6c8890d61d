/*
 * Gives ButterKnife the binder for HomeGiftAdapter.GroupViewHolder: bind builds a
 * HomeGiftAdapter$GroupViewHolder_ViewBinding, which looks up and stores the row's views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGiftAdapter$GroupViewHolder_ViewBinder implements ViewBinder<HomeGiftAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGiftAdapter.GroupViewHolder target, Object source) {
    return new HomeGiftAdapter$GroupViewHolder_ViewBinding<>(target, finder, source);
  }
}
