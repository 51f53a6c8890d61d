/*
 * ButterKnife view binding for TtitleView: the constructor looks up the back button and title
 * views by id in source and stores them on the target's fields, and unbind clears those fields and
 * drops the target, so it can run only once.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class TtitleView_ViewBinding<T extends TtitleView> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  public TtitleView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view is not the given class; the
    // quoted text names the field in that error.
    target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;

    this.target = null;
  }
}
