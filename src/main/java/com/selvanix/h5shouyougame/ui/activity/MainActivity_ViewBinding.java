/*
 * Wires MainActivity's annotated fields to views found in the source and routes clicks on the five
 * tab buttons to onViewClicked. Every view is looked up as required, so a missing id or wrong type
 * fails while binding rather than later. unbind reverses the work, nulling the activity's fields
 * and detaching the click listeners, and may run only once.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NoSlidePager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The five button views are kept so unbind can remove the listeners set on them.
   */
  private View homeClickView;

  private View gameClickView;

  private View giftClickView;

  private View shopClickView;

  private View myClickView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks the id up and checks its type; the quoted text names the field
    // in the error it raises.
    target.pagerNoSlide = finder.findRequiredViewAsType(source, R.id.pager_NoSlide, "field 'pagerNoSlide'", NoSlidePager.class);
    View view;
    // Buttons are found once and cast separately because the same view serves both the field and
    // the click listener.
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'", RelativeLayout.class);
    homeClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has been
    // handled, so a fast double tap on a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = finder.castView(view, R.id.btn_game, "field 'btnGame'", RelativeLayout.class);
    gameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and labels need no listener, so they are looked up and typed in one call.
    target.imgHome = finder.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.imgGame = finder.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", ImageView.class);
    target.tvGame = finder.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.imgGift = finder.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvGift = finder.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = finder.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    giftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShop = finder.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvShop = finder.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", RelativeLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMy = finder.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = finder.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onViewClicked'");
    target.btnMy = finder.castView(view, R.id.btn_my, "field 'btnMy'", RelativeLayout.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar and tab image are bound but get no listener.
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgTab = finder.findRequiredViewAsType(source, R.id.img_tab, "field 'imgTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released while the activity object lives on.
    target.pagerNoSlide = null;
    target.btnHome = null;
    target.btnGame = null;
    target.imgHome = null;
    target.tvHome = null;
    target.imgGame = null;
    target.tvGame = null;
    target.imgGift = null;
    target.tvGift = null;
    target.btnGift = null;
    target.imgShop = null;
    target.tvShop = null;
    target.btnShop = null;
    target.imgMy = null;
    target.tvMy = null;
    target.btnMy = null;
    target.layoutBottom = null;
    target.imgTab = null;

    // Each listener is removed before its reference is dropped so the buttons no longer call into
    // the activity.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    gameClickView.setOnClickListener(null);
    gameClickView = null;
    giftClickView.setOnClickListener(null);
    giftClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
