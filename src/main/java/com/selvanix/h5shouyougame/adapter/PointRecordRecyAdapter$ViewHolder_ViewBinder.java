/*
 * ButterKnife entry point for PointRecordRecyAdapter.ViewHolder: bind creates the binding object
 * that performs the lookups and returns it as the Unbinder for later clearing.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointRecordRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<PointRecordRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PointRecordRecyAdapter.ViewHolder target, Object source) {
    return new PointRecordRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
