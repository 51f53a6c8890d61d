/*
 * Assigns ChangePassActivity's title, its two password fields and its OK button from the view
 * tree, and sends OK clicks to onViewClicked. unbind nulls those fields, removes the listener, and
 * throws if called a second time.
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

public class ChangePassActivity_ViewBinding<T extends ChangePassActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind.
   */
  private View view_btn_ok;

  public ChangePassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editOldPass = finder.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'editOldPass'", EditText.class);
    target.editNewPass = finder.findRequiredViewAsType(source, R.id.edit_new_pass, "field 'editNewPass'", EditText.class);
    // Looked up once as a plain view, so the same reference can be cast into btnOk and also keep
    // the click listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editOldPass = null;
    target.editNewPass = null;
    target.btnOk = null;

    // Removing the listener drops the button's reference back to the activity.
    view_btn_ok.setOnClickListener(null);
    view_btn_ok = null;

    this.target = null;
  }
}
