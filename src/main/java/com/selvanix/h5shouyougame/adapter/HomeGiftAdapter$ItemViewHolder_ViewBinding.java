/*
 * Fills a gift child row holder with its eight views, found by id in source, and sets each back to
 * null on unbind so the holder no longer keeps them.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class HomeGiftAdapter$ItemViewHolder_ViewBinding<T extends HomeGiftAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public HomeGiftAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups throw when an id is missing from item_gift_child or the view has another type; the
    // quoted field string names the field in that error message.
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvShengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.layoutTv = finder.findRequiredViewAsType(source, R.id.layout_tv, "field 'layoutTv'", RelativeLayout.class);
    target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.layoutMore = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    target.imgShouqi = finder.findRequiredViewAsType(source, R.id.img_shouqi, "field 'imgShouqi'", ImageView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.btnReceive = finder.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGameName = null;
    target.tvShengyu = null;
    target.layoutTv = null;
    target.tvMore = null;
    target.layoutMore = null;
    target.imgShouqi = null;
    target.tvJieshao = null;
    target.btnReceive = null;

    // Clearing target last marks this binding as used up for the check above.
    this.target = null;
  }
}
