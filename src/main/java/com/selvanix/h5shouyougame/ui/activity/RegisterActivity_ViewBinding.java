/*
 * Connects RegisterActivity's view fields to the views in its layout and routes clicks back to the
 * activity. The constructor looks up each of the 25 views by id through the Finder and writes it
 * into the matching activity field. For the 11 clickable views it also keeps the view in a private
 * field and installs a listener that forwards the click to target.onViewClicked. unbind undoes
 * this: it nulls the activity fields, then detaches and drops the listeners through the private
 * fields. A second call to unbind throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks an already unbound
   * binding.
   */
  protected T target;

  /**
   * Each ...View field keeps one clickable view so that unbind can still remove its listener after
   * the matching activity field has been set to null.
   */
  private View btnSendCodeView;

  private View btnSeeView;

  private View btnAgreeView;

  private View btnXieyiView;

  private View btnYinSiView;

  private View btnRegisterView;

  private View btnBackLoginView;

  private View btnAverageRegisterView;

  private View btnSeeAccountView;

  private View btnSeeGeneralPassView;

  private View btnSeeAgainPassView;

  /**
   * Lookups happen here, so the source must already contain the layout; a missing id fails with an
   * error whose text is the description string passed in.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The view is found as a plain View first, because it is needed both cast, for the activity
    // field, and uncast, for the stored reference and the listener.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    btnSendCodeView = view;
    // A DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // an earlier one, so a quick double tap does not submit twice. The flag for this is shared by
    // all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, and onViewClicked switches on its id, so every
        // listener can forward to the same method.
        target.onViewClicked(p0);
      }
    });
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    btnSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'", RelativeLayout.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = finder.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    btnXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yinsi, "field 'btnYinSi' and method 'onViewClicked'");
    target.btnYinSi = finder.castView(view, R.id.btn_yinsi, "field 'btnYinSi'", TextView.class);
    btnYinSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_login, "field 'btnBackLogin' and method 'onViewClicked'");
    target.btnBackLogin = finder.castView(view, R.id.btn_back_login, "field 'btnBackLogin'", TextView.class);
    btnBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_average_register, "field 'btnAverageRegister' and method 'onViewClicked'");
    target.btnAverageRegister = finder.castView(view, R.id.btn_average_register, "field 'btnAverageRegister'", TextView.class);
    btnAverageRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layouts hold the two forms; the activity swaps their visibility when the mode changes.
    target.layoutPhoneRegister = finder.findRequiredViewAsType(source, R.id.layout_phone_register, "field 'layoutPhoneRegister'", LinearLayout.class);
    target.editAccount = finder.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.imgSeeAccount = finder.findRequiredViewAsType(source, R.id.img_see_account, "field 'imgSeeAccount'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_account, "field 'btnSeeAccount' and method 'onViewClicked'");
    target.btnSeeAccount = finder.castView(view, R.id.btn_see_account, "field 'btnSeeAccount'", RelativeLayout.class);
    btnSeeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editGeneralPass = finder.findRequiredViewAsType(source, R.id.edit_general_pass, "field 'editGeneralPass'", EditText.class);
    target.imgSeeGeneralPass = finder.findRequiredViewAsType(source, R.id.img_see_general_pass, "field 'imgSeeGeneralPass'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_general_pass, "field 'btnSeeGeneralPass' and method 'onViewClicked'");
    target.btnSeeGeneralPass = finder.castView(view, R.id.btn_see_general_pass, "field 'btnSeeGeneralPass'", RelativeLayout.class);
    btnSeeGeneralPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAgainPass = finder.findRequiredViewAsType(source, R.id.edit_again_pass, "field 'editAgainPass'", EditText.class);
    target.imgSeeAgainPass = finder.findRequiredViewAsType(source, R.id.img_see_again_pass, "field 'imgSeeAgainPass'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_again_pass, "field 'btnSeeAgainPass' and method 'onViewClicked'");
    target.btnSeeAgainPass = finder.castView(view, R.id.btn_see_again_pass, "field 'btnSeeAgainPass'", RelativeLayout.class);
    btnSeeAgainPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGeneralRegister = finder.findRequiredViewAsType(source, R.id.layout_general_register, "field 'layoutGeneralRegister'", LinearLayout.class);
    // This is the last binding. After it, every field used in onCreate is non-null.
    target.imgAgree = finder.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the activity's views be released; from here on, the activity must
    // not touch them.
    target.layoutTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnAgree = null;
    target.btnXieyi = null;
    target.btnYinSi = null;
    target.btnRegister = null;
    target.btnBackLogin = null;
    target.btnAverageRegister = null;
    target.layoutPhoneRegister = null;
    target.editAccount = null;
    target.imgSeeAccount = null;
    target.btnSeeAccount = null;
    target.editGeneralPass = null;
    target.imgSeeGeneralPass = null;
    target.btnSeeGeneralPass = null;
    target.editAgainPass = null;
    target.imgSeeAgainPass = null;
    target.btnSeeAgainPass = null;
    target.layoutGeneralRegister = null;
    target.imgAgree = null;

    // The listeners are removed through the stored views because the activity fields above are
    // already null. Removing them also drops each listener's reference to the target.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnXieyiView.setOnClickListener(null);
    btnXieyiView = null;
    btnYinSiView.setOnClickListener(null);
    btnYinSiView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnBackLoginView.setOnClickListener(null);
    btnBackLoginView = null;
    btnAverageRegisterView.setOnClickListener(null);
    btnAverageRegisterView = null;
    btnSeeAccountView.setOnClickListener(null);
    btnSeeAccountView = null;
    btnSeeGeneralPassView.setOnClickListener(null);
    btnSeeGeneralPassView = null;
    btnSeeAgainPassView.setOnClickListener(null);
    btnSeeAgainPassView = null;

    // Clearing the target marks the binding as finished, so the check at the top makes any later
    // unbind throw.
    this.target = null;
  }
}
