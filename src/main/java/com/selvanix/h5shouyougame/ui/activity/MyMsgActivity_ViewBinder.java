/*
 * bind passes the MyMsgActivity target and its view source to a new MyMsgActivity_ViewBinding and
 * returns it as the Unbinder.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMsgActivity_ViewBinder implements ViewBinder<MyMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMsgActivity target, Object source) {
    return new MyMsgActivity_ViewBinding<>(target, finder, source);
  }
}
