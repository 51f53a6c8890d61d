/*
 * Gives ButterKnife a factory for the news row holder: bind returns a binding that fills the title
 * and time fields and can clear them later.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<NewsRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsRecyAdapter.ViewHolder target, Object source) {
    return new NewsRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
