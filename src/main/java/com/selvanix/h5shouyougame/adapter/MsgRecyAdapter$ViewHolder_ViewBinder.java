/*
 * Gives ButterKnife a factory for the message holder: bind creates its ViewBinding and returns it
 * as the Unbinder.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<MsgRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MsgRecyAdapter.ViewHolder target, Object source) {
    return new MsgRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
