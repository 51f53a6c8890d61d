/*
 * Creates a ReceiveGiftDialog_ViewBinding that binds the dialog's views from the given source and
 * returns it as the Unbinder that later clears them.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveGiftDialog_ViewBinder implements ViewBinder<ReceiveGiftDialog> {
  @Override
  public Unbinder bind(Finder finder, ReceiveGiftDialog target, Object source) {
    return new ReceiveGiftDialog_ViewBinding<>(target, finder, source);
  }
}
