/*
 * Fills a MyGameActivity's title, manage-button, indicator and pager fields from its view source
 * and sends manage-button clicks to the activity's onViewClicked. unbind later sets those fields
 * back to null and detaches the listener. It works only once, because it clears target and throws
 * on a second call.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class MyGameActivity_ViewBinding<T extends MyGameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View btnManageView;

  public MyGameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TtitleView.class);
    // Looked up as a plain View first, because this one view both fills btnManage and receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.btn_manage, "field 'btnManage' and method 'onViewClicked'");
    target.btnManage = finder.castView(view, R.id.btn_manage, "field 'btnManage'", TextView.class);
    btnManageView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks and hands the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.btnManage = null;
    target.magicIndicator = null;
    target.viewPager = null;

    btnManageView.setOnClickListener(null);
    btnManageView = null;

    this.target = null;
  }
}
