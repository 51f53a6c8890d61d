/*
 * Binds the phone-unbinding screen's views into fields of the activity and sends taps on the
 * send-code and confirm buttons to its onViewClicked. The constructor does every lookup at once.
 * unbind reverses it by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class PhoneUnBindingActivity_ViewBinding<T extends PhoneUnBindingActivity> implements Unbinder {
  protected T target;

  /**
   * The raw button view is kept apart from the typed target field so unbind can still detach its
   * listener after target.btnSendCode has been nulled.
   */
  private View view_btn_send_code;

  private View view_btn_ok;

  public PhoneUnBindingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    view_btn_send_code = view;
    // The listener is debounced, so a tap that arrives before the previous click has been handled
    // is dropped. Both buttons call the same onViewClicked, so the view passed in is what tells
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view_btn_ok = view;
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
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.btnOk = null;

    view_btn_send_code.setOnClickListener(null);
    view_btn_send_code = null;
    view_btn_ok.setOnClickListener(null);
    view_btn_ok = null;

    this.target = null;
  }
}
