/*
 * Stores the five views of a redemption-code order row on its holder, found by id in the inflated
 * layout, and nulls them again in unbind. Unlike the physical-goods row, this one has a copy
 * button and a code field instead of an address. So each holder type needs its own layout with its
 * own ids.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class ShopOrderRecyAdapter$ViewHolder_ViewBinding<T extends ShopOrderRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopOrderRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnCopy = finder.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target last lets this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvShopName = null;
    target.tvTime = null;
    target.btnCopy = null;
    target.tvCode = null;

    this.target = null;
  }
}
