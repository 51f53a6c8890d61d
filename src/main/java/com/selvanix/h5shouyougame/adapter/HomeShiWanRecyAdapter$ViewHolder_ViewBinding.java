/*
 * Finds the seven views of a HomeShiWanRecyAdapter item by id when constructed and assigns them to
 * the holder's package-private fields; unbind sets them back to null. ButterKnife's typed required
 * lookups throw when an id is missing or the view has a different class. Keeping target lets
 * unbind reach the holder, and clearing target marks the binding as released.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class HomeShiWanRecyAdapter$ViewHolder_ViewBinding<T extends HomeShiWanRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeShiWanRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The icon is looked up as NiceImageView, so the item layout must use that class for img_icon
    // or binding throws.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llBtnShiwan = finder.findRequiredViewAsType(source, R.id.ll_btn_shiwan, "field 'llBtnShiwan'", LinearLayout.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameMsg = finder.findRequiredViewAsType(source, R.id.tv_game_msg, "field 'tvGameMsg'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnButton = finder.findRequiredViewAsType(source, R.id.btn_button, "field 'btnButton'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvMoney = null;
    target.llBtnShiwan = null;
    target.tvGameName = null;
    target.tvGameMsg = null;
    target.tvNum = null;
    target.btnButton = null;

    this.target = null;
  }
}
