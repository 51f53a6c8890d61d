/*
 * Supplies the Unbinder for a MyGiftActivity: bind passes the target and its view source to a new
 * MyGiftActivity_ViewBinding, which does all lookups while it is being built.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class MyGiftActivity_ViewBinder implements ViewBinder<MyGiftActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGiftActivity target, Object source) {
    return new MyGiftActivity_ViewBinding<>(target, finder, source);
  }
}
