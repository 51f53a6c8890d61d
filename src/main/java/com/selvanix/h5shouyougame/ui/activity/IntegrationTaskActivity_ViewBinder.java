/*
 * Returns a new IntegrationTaskActivity_ViewBinding for the target activity, which does all the
 * view lookups and wires the click listeners.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationTaskActivity_ViewBinder implements ViewBinder<IntegrationTaskActivity> {
  @Override public Unbinder bind(Finder finder, IntegrationTaskActivity target, Object source) {
    return new IntegrationTaskActivity_ViewBinding<>(target, finder, source);
  }
}
