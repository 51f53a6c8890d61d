/*
 * Looks up each view of AddressEditActivity by id, casts it and stores it in the matching activity
 * field. Clicks on the region row and the save button go to onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls the fields, detaches both listeners and clears the
 * target, so a second call throws.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  protected T target;

  private View btnSelectAddressView;

  private View btnSaveView;

  public AddressEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // findRequiredView throws if the id is missing from the layout. The raw view is also kept in
    // its own field so unbind can remove its listener after the activity field is cleared.
    view = finder.findRequiredView(source, R.id.btn_select_address, "field 'btnSelectAddress' and method 'onViewClicked'");
    target.btnSelectAddress = finder.castView(view, R.id.btn_select_address, "field 'btnSelectAddress'", RelativeLayout.class);
    btnSelectAddressView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession; the clicked
    // view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = finder.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, so unbinding twice fails instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.btnSelectAddress = null;
    target.editAddress = null;
    target.btnSave = null;
    target.tvAddress = null;

    btnSelectAddressView.setOnClickListener(null);
    btnSelectAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
