/*
 * ButterKnife entry point for MyGiftRecyAdapter.ViewHolder: bind passes the holder, finder and
 * source to a new binding object, which does every lookup and is returned as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<MyGiftRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyGiftRecyAdapter.ViewHolder target, Object source) {
    return new MyGiftRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
