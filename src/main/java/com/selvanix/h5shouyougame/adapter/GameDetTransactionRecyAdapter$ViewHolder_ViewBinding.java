/*
 * ButterKnife binding that fills a transaction row holder's six view fields from its layout and
 * clears them on unbind. Each lookup is required and typed, so a missing id, or a view of the
 * wrong type, such as img_icon not being a NiceImageView, fails as soon as the holder is built.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class GameDetTransactionRecyAdapter$ViewHolder_ViewBinding<T extends GameDetTransactionRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDetTransactionRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnBuy = finder.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLeichong = finder.findRequiredViewAsType(source, R.id.tv_leichong, "field 'tvLeichong'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnBuy = null;
    target.tvTitle = null;
    target.tvServer = null;
    target.tvPrice = null;
    target.tvLeichong = null;

    // Dropping the holder reference marks this binding as used up.
    this.target = null;
  }
}
