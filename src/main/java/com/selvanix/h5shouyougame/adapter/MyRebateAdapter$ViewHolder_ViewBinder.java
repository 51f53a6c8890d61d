/*
 * ButterKnife entry point for MyRebateAdapter.ViewHolder: bind hands all view lookups to a new
 * binding object and returns that object as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRebateAdapter$ViewHolder_ViewBinder implements ViewBinder<MyRebateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRebateAdapter.ViewHolder target, Object source) {
    return new MyRebateAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
