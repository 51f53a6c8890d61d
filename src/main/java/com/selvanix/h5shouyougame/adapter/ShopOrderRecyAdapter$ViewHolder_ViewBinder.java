/*
 * Links the redemption-code order holder to the class that looks up and clears its views, by
 * building that binding for each bind call.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopOrderRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderRecyAdapter.ViewHolder target, Object source) {
    return new ShopOrderRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
