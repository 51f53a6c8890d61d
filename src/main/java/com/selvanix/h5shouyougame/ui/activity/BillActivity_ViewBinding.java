/*
 * Looks up every view BillActivity needs and stores each one in its field. Clicks on the back
 * button and the three category buttons go to the activity's onViewClicked, which tells them apart
 * by view id. Each clickable view is also kept here, so unbind can remove its listener after the
 * activity's fields are cleared. A binding serves one bind and one unbind; calling unbind again
 * throws.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a repeated unbind is detected.
   */
  protected T target;

  private View backClickView;

  private View ptbClickView;

  private View bindPtbClickView;

  private View pointClickView;

  /**
   * Views are resolved in this order. A missing id or a wrong view type throws at once, leaving
   * the fields already assigned in place and returning no binding.
   */
  public BillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For clickable views, findRequiredView followed by castView lets the same View fill the field
    // and also receive the listener. The description string names both the field and the method
    // for the error text.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    backClickView = view;
    // Debouncing drops a repeat tap that arrives before the previous one has been handled, so a
    // quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPtb = finder.findRequiredViewAsType(source, R.id.img_ptb, "field 'imgPtb'", ImageView.class);
    target.tvPtb = finder.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ptb, "field 'btnPtb' and method 'onViewClicked'");
    target.btnPtb = finder.castView(view, R.id.btn_ptb, "field 'btnPtb'", RelativeLayout.class);
    ptbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBindPtb = finder.findRequiredViewAsType(source, R.id.img_bind_ptb, "field 'imgBindPtb'", ImageView.class);
    target.tvBindPtb = finder.findRequiredViewAsType(source, R.id.tv_bind_ptb, "field 'tvBindPtb'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bind_ptb, "field 'btnBindPtb' and method 'onViewClicked'");
    target.btnBindPtb = finder.castView(view, R.id.btn_bind_ptb, "field 'btnBindPtb'", RelativeLayout.class);
    bindPtbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPoint = finder.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_point, "field 'btnPoint' and method 'onViewClicked'");
    target.btnPoint = finder.castView(view, R.id.btn_point, "field 'btnPoint'", RelativeLayout.class);
    pointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling use the single-step findRequiredViewAsType.
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; the activity using them
    // after this gets a NullPointerException.
    target.btnBack = null;
    target.imgPtb = null;
    target.tvPtb = null;
    target.btnPtb = null;
    target.imgBindPtb = null;
    target.tvBindPtb = null;
    target.btnBindPtb = null;
    target.imgPoint = null;
    target.tvPoint = null;
    target.btnPoint = null;
    target.magicIndicator = null;
    target.gameViewPager = null;

    // The listeners hold target, so each one is detached from its stored view before that view
    // reference is released.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ptbClickView.setOnClickListener(null);
    ptbClickView = null;
    bindPtbClickView.setOnClickListener(null);
    bindPtbClickView = null;
    pointClickView.setOnClickListener(null);
    pointClickView = null;
  }
}
