/*
 * Gives ButterKnife a binder for SoonOpenServerRecyAdapter.ViewHolder: bind finds the holder's
 * views through the given Finder and returns the Unbinder that later clears them.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoonOpenServerRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<SoonOpenServerRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SoonOpenServerRecyAdapter.ViewHolder target, Object source) {
    return new SoonOpenServerRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
