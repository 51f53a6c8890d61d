/*
 * Builds the binding for a GiftDetRecyAdapter row holder, giving it the holder, finder and row
 * view to fill and later clear.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDetRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GiftDetRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GiftDetRecyAdapter.ViewHolder target, Object source) {
    return new GiftDetRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
