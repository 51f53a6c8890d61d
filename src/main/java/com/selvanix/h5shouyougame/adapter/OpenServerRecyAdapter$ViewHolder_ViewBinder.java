/*
 * ButterKnife entry point for OpenServerRecyAdapter.ViewHolder: bind delegates every view lookup
 * to a new binding object, which it returns as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServerRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<OpenServerRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OpenServerRecyAdapter.ViewHolder target, Object source) {
    return new OpenServerRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
