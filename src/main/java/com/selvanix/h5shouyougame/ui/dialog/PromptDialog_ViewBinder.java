/*
 * Binds a PromptDialog by creating a PromptDialog_ViewBinding over the given source, whose
 * returned Unbinder later clears those bindings.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromptDialog_ViewBinder implements ViewBinder<PromptDialog> {
  @Override
  public Unbinder bind(Finder finder, PromptDialog target, Object source) {
    return new PromptDialog_ViewBinding<>(target, finder, source);
  }
}
