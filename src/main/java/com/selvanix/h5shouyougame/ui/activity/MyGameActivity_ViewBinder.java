/*
 * Supplies the Unbinder for a MyGameActivity: bind passes the target and its view source to a new
 * MyGameActivity_ViewBinding, which does all lookups while it is being built.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class MyGameActivity_ViewBinder implements ViewBinder<MyGameActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGameActivity target, Object source) {
    return new MyGameActivity_ViewBinding<>(target, finder, source);
  }
}
