/*
 * Binds an UpdataAppDialog's title image, version text, update notes and two image buttons,
 * sending OK and close clicks alike to onViewClicked, where the view id picks the action. All
 * lookups run in the constructor, so the dialog's fields are set only once ButterKnife.bind
 * returns in onCreate; reading them earlier gives null.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class UpdataAppDialog_ViewBinding<T extends UpdataAppDialog> implements Unbinder {
  protected T target;

  private View btnOkView;

  private View btnCloseView;

  public UpdataAppDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgTitle = finder.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // The lookup message names both the field and the method, so a missing btn_ok id reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdataMsg = finder.findRequiredViewAsType(source, R.id.tv_updata_msg, "field 'tvUpdataMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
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
    // Clearing target last means a repeated call is caught by this check; after success the view
    // listeners no longer reach the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTitle = null;
    target.tvVersionName = null;
    target.btnOk = null;
    target.tvUpdataMsg = null;
    target.btnClose = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
