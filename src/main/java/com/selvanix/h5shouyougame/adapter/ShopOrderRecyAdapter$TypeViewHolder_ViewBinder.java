/*
 * Links the physical-goods order holder to the class that looks up and clears its views, by
 * building that binding for each bind call.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderRecyAdapter$TypeViewHolder_ViewBinder implements ViewBinder<ShopOrderRecyAdapter.TypeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderRecyAdapter.TypeViewHolder target, Object source) {
    return new ShopOrderRecyAdapter$TypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
