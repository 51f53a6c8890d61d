/*
 * Creates the SoonOpenServerFragment_ViewBinding that fills a SoonOpenServerFragment's view fields
 * from source and returns it as its Unbinder.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoonOpenServerFragment_ViewBinder implements ViewBinder<SoonOpenServerFragment> {
  @Override
  public Unbinder bind(Finder finder, SoonOpenServerFragment target, Object source) {
    return new SoonOpenServerFragment_ViewBinding<>(target, finder, source);
  }
}
