/*
 * Fills a gift group row holder with its four views, found by id in source, and sets them back to
 * null on unbind.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class HomeGiftAdapter$GroupViewHolder_ViewBinding<T extends HomeGiftAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public HomeGiftAdapter$GroupViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so
    // item_gift_group must hold all four ids.
    target.imgGift = finder.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", NiceImageView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGiftNum = finder.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGift = null;
    target.tvGameName = null;
    target.tvGiftNum = null;
    target.imgJiantou = null;

    this.target = null;
  }
}
