/*
 * Connects InviteFriendActivity's title, link text, copy button, list and empty-state text, and
 * sends clicks on both the copy and share buttons to onViewClicked. The share button gets a
 * listener but no field. unbind nulls the five fields, removes both listeners and throws on a
 * second call.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  private View viewBtnCopy;

  /**
   * The only reference to the share button, needed so unbind can detach its listener.
   */
  private View viewBtnShare;

  public InviteFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvUrl = finder.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for the click; a missing id still throws because the lookup is required.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteRecy = finder.findRequiredViewAsType(source, R.id.invite_recy, "field 'inviteRecy'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvUrl = null;
    target.btnCopy = null;
    target.inviteRecy = null;
    target.tvNoData = null;

    // Both listeners are removed, so neither view keeps a reference to the target.
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;

    // Cleared last, so a later unbind hits the guard above.
    this.target = null;
  }
}
