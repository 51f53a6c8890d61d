/*
 * Gives ButterKnife a factory for the address row holder: bind returns a binding that fills the
 * holder's view fields from the given source and can clear them later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<AddressRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddressRecyAdapter.ViewHolder target, Object source) {
    return new AddressRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
