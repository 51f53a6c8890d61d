/*
 * Hands a PhoneUnBindingActivity to a new PhoneUnBindingActivity_ViewBinding, whose constructor
 * does all view lookups; the returned Unbinder later clears them.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneUnBindingActivity_ViewBinder implements ViewBinder<PhoneUnBindingActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneUnBindingActivity target, Object source) {
    return new PhoneUnBindingActivity_ViewBinding<>(target, finder, source);
  }
}
