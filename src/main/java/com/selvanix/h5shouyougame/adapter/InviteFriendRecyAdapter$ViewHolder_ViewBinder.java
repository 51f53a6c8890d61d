/*
 * Gives ButterKnife a factory for the invite list holder: bind creates the ViewBinding that fills
 * and later clears the holder's views.
 */
package com.selvanix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<InviteFriendRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendRecyAdapter.ViewHolder target, Object source) {
    return new InviteFriendRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
