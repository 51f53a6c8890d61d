/*
 * Supplies the view binder that connects a bill row holder to its binding object, which looks up
 * and releases the row's four text views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<BillRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BillRecyAdapter.ViewHolder target, Object source) {
    // Each call creates a new binding, and that binding fills the target's view fields while it is
    // being constructed.
    return new BillRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
