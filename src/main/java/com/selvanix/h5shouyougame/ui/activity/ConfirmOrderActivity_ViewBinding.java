/*
 * Connects a ConfirmOrderActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each required view in source by resource id, casts it to the
 * field's type and stores it on target. The add-address and exchange buttons also get a debounced
 * click listener that forwards the clicked view to target.onViewClicked. Those two button views
 * are kept in private fields so unbind can remove their listeners. unbind nulls every field,
 * clears both listeners and drops target, and a second call throws.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the exchange button.
   */
  private View btnExchangeView;

  private View btnAddAddressView;

  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view long enough to cast it into the field
    // and attach its listener.
    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutHaveAddress = finder.findRequiredViewAsType(source, R.id.layout_have_address, "field 'layoutHaveAddress'", RelativeLayout.class);
    // Clickable views are fetched untyped first, so the same View object can receive the listener
    // after castView fills the typed field.
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to the same onViewClicked, with the clicked view as the argument.
        target.onViewClicked(p0);
      }
    });
    target.layoutNoAddress = finder.findRequiredViewAsType(source, R.id.layout_noAddress, "field 'layoutNoAddress'", RelativeLayout.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDet = finder.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvShopPoint = finder.findRequiredViewAsType(source, R.id.tv_shop_point, "field 'tvShopPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of touching views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutHaveAddress = null;
    target.btnAddAddress = null;
    target.layoutNoAddress = null;
    target.imgIcon = null;
    target.tvShopName = null;
    target.tvDet = null;
    target.tvPoint = null;
    target.tvNum = null;
    target.tvShopPoint = null;
    target.btnExchange = null;

    // Removing the listeners stops clicks from reaching the activity after unbind; the saved views
    // are then nulled so this binding holds no view references.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;

    this.target = null;
  }
}
