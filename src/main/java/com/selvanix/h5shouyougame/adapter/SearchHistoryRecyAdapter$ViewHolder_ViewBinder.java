/*
 * Gives ButterKnife a factory for the search history row holder: bind returns a binding that fills
 * its single name field and can clear it later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchHistoryRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchHistoryRecyAdapter.ViewHolder target, Object source) {
    return new SearchHistoryRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
