/*
 * Binds CertificationActivity's views by id into its fields and sends clicks on the submit and
 * back buttons to the single onViewClicked method, which tells them apart by view id. The
 * constructor does all lookups at once. unbind may run only once; it clears every field and both
 * listeners.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view_btn_back_user;

  private View view_btn_submit;

  public CertificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.layoutNoCertification = finder.findRequiredViewAsType(source, R.id.layout_no_certification, "field 'layoutNoCertification'", LinearLayout.class);
    target.layoutOkCertification = finder.findRequiredViewAsType(source, R.id.layout_ok_certification, "field 'layoutOkCertification'", LinearLayout.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = finder.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view_btn_submit = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so one tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_back_user, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back_user, "field 'btnBack'", TextView.class);
    view_btn_back_user = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.layoutNoCertification = null;
    target.layoutOkCertification = null;
    target.editName = null;
    target.editCard = null;
    target.btnSubmit = null;
    target.tvName = null;
    target.tvCard = null;
    target.btnBack = null;

    // Removing the listeners drops the references that the anonymous click classes hold from the
    // views back to the target.
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
    view_btn_back_user.setOnClickListener(null);
    view_btn_back_user = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
