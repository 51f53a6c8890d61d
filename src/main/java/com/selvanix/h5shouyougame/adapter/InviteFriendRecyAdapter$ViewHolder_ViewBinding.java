/*
 * Fills the three text views of an invite friend item by id when constructed and clears them in
 * unbind. ButterKnife's typed required lookups throw if an id is missing from the layout or the
 * view is not a TextView.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class InviteFriendRecyAdapter$ViewHolder_ViewBinding<T extends InviteFriendRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InviteFriendRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvMoney = null;
    target.tvAccount = null;

    this.target = null;
  }
}
