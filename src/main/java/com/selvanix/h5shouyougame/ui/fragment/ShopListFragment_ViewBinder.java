/*
 * Creates the ShopListFragment_ViewBinding that fills a ShopListFragment's view fields from source
 * and returns it as the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListFragment_ViewBinder implements ViewBinder<ShopListFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopListFragment target, Object source) {
    return new ShopListFragment_ViewBinding<>(target, finder, source);
  }
}
