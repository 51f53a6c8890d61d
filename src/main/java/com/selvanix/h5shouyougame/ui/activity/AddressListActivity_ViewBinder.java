/*
 * Factory that ButterKnife.bind uses to attach an AddressListActivity_ViewBinding to the activity;
 * each call builds a fresh binding.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressListActivity_ViewBinder implements ViewBinder<AddressListActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressListActivity target, Object source) {
    return new AddressListActivity_ViewBinding<>(target, finder, source);
  }
}
