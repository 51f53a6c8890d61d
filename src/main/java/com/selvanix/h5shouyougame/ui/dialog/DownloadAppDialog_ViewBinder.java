/*
 * Lets ButterKnife bind a DownloadAppDialog by creating a new DownloadAppDialog_ViewBinding for
 * the given dialog and view source.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadAppDialog_ViewBinder implements ViewBinder<DownloadAppDialog> {
  @Override
  public Unbinder bind(Finder finder, DownloadAppDialog target, Object source) {
    return new DownloadAppDialog_ViewBinding<>(target, finder, source);
  }
}
