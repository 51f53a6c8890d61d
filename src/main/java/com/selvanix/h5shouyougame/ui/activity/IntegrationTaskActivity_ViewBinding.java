/*
 * Connects IntegrationTaskActivity's layout views to its fields and click handler, and disconnects
 * them again. The constructor looks up each view by id and assigns the matching field. Every
 * clickable view gets a debouncing listener that forwards to onViewClicked, and it is also kept in
 * a field of its own. unbind uses those kept references to remove the listeners and null every
 * field. It can run only once.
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

public class IntegrationTaskActivity_ViewBinding<T extends IntegrationTaskActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null value is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener, even after the
   * target's own fields have been nulled.
   */
  private View btnBackClick;
  private View btnZhangdanClick;
  private View btnShopClick;
  private View btnSignClick;
  private View btnBindingClick;
  private View btnFristPayClick;
  private View btnPayClick;
  private View btnInviteClick;

  /**
   * A missing id or a view of the wrong type fails during binding, and the message names the field
   * involved, rather than failing later with a null field.
   */
  public IntegrationTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClick = view;
    // The DebouncingOnClickListener instances share one enabled flag, so a fast second tap on any
    // of these buttons is dropped until the main thread has run again. All eight forward the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zhangdan, "field 'btnZhangdan' and method 'onViewClicked'");
    target.btnZhangdan = finder.castView(view, R.id.btn_zhangdan, "field 'btnZhangdan'", LinearLayout.class);
    btnZhangdanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", TextView.class);
    btnShopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched with findRequiredViewAsType and get no listener, so they have
    // no Click field.
    target.tvSignPoint = finder.findRequiredViewAsType(source, R.id.tv_sign_point, "field 'tvSignPoint'", TextView.class);
    target.tvSignMsg = finder.findRequiredViewAsType(source, R.id.tv_sign_msg, "field 'tvSignMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindingPoint = finder.findRequiredViewAsType(source, R.id.tv_binding_point, "field 'tvBindingPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = finder.castView(view, R.id.btn_binding, "field 'btnBinding'", TextView.class);
    btnBindingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFristPayPoint = finder.findRequiredViewAsType(source, R.id.tv_frist_pay_point, "field 'tvFristPayPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_frist_pay, "field 'btnFristPay' and method 'onViewClicked'");
    target.btnFristPay = finder.castView(view, R.id.btn_frist_pay, "field 'btnFristPay'", TextView.class);
    btnFristPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitePoint = finder.findRequiredViewAsType(source, R.id.tv_invite_point, "field 'tvInvitePoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPoint, tvPayPoint and imgLine are bound last. onCreate reads imgLine right after binding,
    // so it must always be bound here.
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvPayPoint = finder.findRequiredViewAsType(source, R.id.tv_pay_point, "field 'tvPayPoint'", TextView.class);
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  /**
   * Clears the target's fields first, then detaches the listeners, so neither the views nor this
   * object keep the activity reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.btnZhangdan = null;
    target.btnShop = null;
    target.tvSignPoint = null;
    target.tvSignMsg = null;
    target.btnSign = null;
    target.tvBindingPoint = null;
    target.btnBinding = null;
    target.tvFristPayPoint = null;
    target.btnFristPay = null;
    target.btnPay = null;
    target.tvInvitePoint = null;
    target.btnInvite = null;
    target.tvPoint = null;
    target.tvPayPoint = null;
    target.imgLine = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to
    // target.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnZhangdanClick.setOnClickListener(null);
    btnZhangdanClick = null;
    btnShopClick.setOnClickListener(null);
    btnShopClick = null;
    btnSignClick.setOnClickListener(null);
    btnSignClick = null;
    btnBindingClick.setOnClickListener(null);
    btnBindingClick = null;
    btnFristPayClick.setOnClickListener(null);
    btnFristPayClick = null;
    btnPayClick.setOnClickListener(null);
    btnPayClick = null;
    btnInviteClick.setOnClickListener(null);
    btnInviteClick = null;

    // Marks the bindings as cleared, which is the state the check at the top of unbind tests for.
    this.target = null;
  }
}
