/*
 * Looks up the title, add button, list and empty layout of AddressListActivity by id and stores
 * them in its fields. The add button is wired to the no-argument onViewClicked through a
 * debouncing listener. unbind clears the fields and the listener, and throws IllegalStateException
 * if called twice.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  private View btnAddAddressView;

  public AddressListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    // The clicked view is not passed on, because the target's handler takes no argument and serves
    // only this one button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyAddress = finder.findRequiredViewAsType(source, R.id.recy_address, "field 'recyAddress'", RecyclerView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.btnAddAddress = null;
    target.recyAddress = null;
    target.layoutNodata = null;

    // The listener is removed through the stored view, since the target field was nulled just
    // above.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;

    this.target = null;
  }
}
