/*
 * Injects ForgetPassActivity's title, input, eye image and button views by resource id. It
 * attaches debounced click listeners to four of them: send code, show password, confirm change and
 * customer service. All four listeners forward the clicked view to the single onViewClicked, which
 * tells them apart by id. Each clickable view is also stored privately so unbind can detach its
 * listener. unbind nulls every field, clears all four listeners and drops target, and it throws if
 * the bindings were already cleared.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  /**
   * This view and the three stored views below exist only so unbind can remove their listeners.
   */
  private View btnSendCodeView;

  private View btnSeeView;

  private View btnOkChageView;

  private View btnKefuView;

  public ForgetPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, holding it untyped between castView and setOnClickListener.
    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    btnSendCodeView = view;
    // The debounced listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view along so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    // btnSee is a RelativeLayout, so the tappable area is the container around imgSee, which gets
    // no listener of its own.
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    btnSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok_chage, "field 'btnOkChage' and method 'onViewClicked'");
    target.btnOkChage = finder.castView(view, R.id.btn_ok_chage, "field 'btnOkChage'", TextView.class);
    btnOkChageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    // btnKefu is bound as a LinearLayout and is still clickable through the listener below.
    target.btnKefu = finder.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    btnKefuView = view;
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
    // target acts as the bound flag, so a second unbind throws here before it reaches the views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnOkChage = null;
    target.btnKefu = null;

    // Listeners are removed before the views are dropped, so late clicks cannot reach the released
    // activity.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    btnOkChageView.setOnClickListener(null);
    btnOkChageView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;

    this.target = null;
  }
}
