/*
 * ButterKnife factory returning the binding that resolves OpenServerFragment's views.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServerFragment_ViewBinder implements ViewBinder<OpenServerFragment> {
  @Override
  public Unbinder bind(Finder finder, OpenServerFragment target, Object source) {
    // The binding looks up and assigns the four view fields in its constructor.
    return new OpenServerFragment_ViewBinding<>(target, finder, source);
  }
}
