/*
 * Sets each view field of a MyGiftRecyAdapter.ViewHolder from its row view and clears those fields
 * again on unbind. The constructor binds at once. The stored target is both what unbind clears and
 * its guard against a second run.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class MyGiftRecyAdapter$ViewHolder_ViewBinding<T extends MyGiftRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyGiftRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so a layout lacking any of these six views fails when the holder is built rather than
    // later.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGiftName = finder.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.btnCopy = finder.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlLayoutItem = finder.findRequiredViewAsType(source, R.id.rl_layout_item, "field 'rlLayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvGiftName = null;
    target.btnCopy = null;
    target.tvCode = null;
    target.tvTime = null;
    target.rlLayoutItem = null;

    this.target = null;
  }
}
