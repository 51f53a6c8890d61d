/*
 * Creates the HomeShiWanFragment_ViewBinding that fills the fragment's view fields from the given
 * source; the Unbinder it returns clears them.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeShiWanFragment_ViewBinder implements ViewBinder<HomeShiWanFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeShiWanFragment target, Object source) {
    return new HomeShiWanFragment_ViewBinding<>(target, finder, source);
  }
}
