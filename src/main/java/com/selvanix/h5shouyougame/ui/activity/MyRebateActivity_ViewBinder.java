/*
 * Binding entry for MyRebateActivity: bind builds a MyRebateActivity_ViewBinding, which does every
 * lookup at once, and returns it as the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRebateActivity_ViewBinder implements ViewBinder<MyRebateActivity> {
  @Override
  public Unbinder bind(Finder finder, MyRebateActivity target, Object source) {
    return new MyRebateActivity_ViewBinding<>(target, finder, source);
  }
}
