/*
 * Fills and later clears the game-name and balance text fields of a balance row holder. Each view
 * is looked up by id as a required view, so a layout without either id fails at bind time.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class BalanceRecyAdapter$ViewHolder_ViewBinding<T extends BalanceRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BalanceRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGameName = null;
    target.tvBalance = null;

    this.target = null;
  }
}
