/*
 * Lets ButterKnife bind an EditNikeNameDialog by creating a new EditNikeNameDialog_ViewBinding for
 * the given dialog and view source.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNikeNameDialog_ViewBinder implements ViewBinder<EditNikeNameDialog> {
  @Override
  public Unbinder bind(Finder finder, EditNikeNameDialog target, Object source) {
    return new EditNikeNameDialog_ViewBinding<>(target, finder, source);
  }
}
