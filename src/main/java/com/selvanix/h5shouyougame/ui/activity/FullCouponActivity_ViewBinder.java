/*
 * Builds the view binding for FullCouponActivity by creating a FullCouponActivity_ViewBinding that
 * fills its fields from the given source.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class FullCouponActivity_ViewBinder implements ViewBinder<FullCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, FullCouponActivity target, Object source) {
    return new FullCouponActivity_ViewBinding<>(target, finder, source);
  }
}
