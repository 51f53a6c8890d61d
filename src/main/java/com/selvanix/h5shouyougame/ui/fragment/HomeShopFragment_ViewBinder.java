/*
 * Creates the HomeShopFragment_ViewBinding that fills the fragment's view fields; the Unbinder it
 * returns clears them again.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeShopFragment_ViewBinder implements ViewBinder<HomeShopFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeShopFragment target, Object source) {
    return new HomeShopFragment_ViewBinding<>(target, finder, source);
  }
}
