/*
 * Links the search-result row holder to the class that looks up and clears its views, by building
 * that binding object for each bind call.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGameRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchGameRecyAdapter.ViewHolder target, Object source) {
    return new SearchGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
