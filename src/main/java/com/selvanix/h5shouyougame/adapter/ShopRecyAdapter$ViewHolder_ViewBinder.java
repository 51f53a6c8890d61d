/*
 * Gives ButterKnife a factory for the shop item holder: bind returns a binding that fills its
 * icon, name and points fields and can clear them later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopRecyAdapter.ViewHolder target, Object source) {
    return new ShopRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
