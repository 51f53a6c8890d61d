/*
 * Connects WelcomeActivity to its layout. The constructor looks up the ad, skip button, splash and
 * skip label views by id, stores them in the activity's fields, and routes skip-button clicks to
 * onViewClicked. unbind reverses this, nulling the fields and removing the listener.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View btnJeepView;

  public WelcomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgAd = finder.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_jeep, "field 'btnJeep' and method 'onViewClicked'");
    target.btnJeep = finder.castView(view, R.id.btn_jeep, "field 'btnJeep'", RelativeLayout.class);
    btnJeepView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgSplash = finder.findRequiredViewAsType(source, R.id.img_Splash, "field 'imgSplash'", ImageView.class);
    target.tvJeep = finder.findRequiredViewAsType(source, R.id.tv_jeep, "field 'tvJeep'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAd = null;
    target.btnJeep = null;
    target.imgSplash = null;
    target.tvJeep = null;

    btnJeepView.setOnClickListener(null);
    btnJeepView = null;

    this.target = null;
  }
}
