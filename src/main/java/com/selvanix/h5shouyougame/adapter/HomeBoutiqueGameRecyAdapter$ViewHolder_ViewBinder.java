/*
 * Builds the binding for a HomeBoutiqueGameRecyAdapter row holder, handing it the holder, finder
 * and row view so it can fill and later clear the view fields.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeBoutiqueGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeBoutiqueGameRecyAdapter.ViewHolder target,
      Object source) {
    return new HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
