/*
 * Connects the payment screen's views to a PayPTBFragment: the constructor looks up ten views by
 * resource id and stores each in the matching fragment field. It gives nine of them a debouncing
 * click listener, and each of those listeners forwards to the fragment's one onViewClicked
 * handler. Each clickable view is also kept in a private field of this class, so unbind can detach
 * its listener after the fragment's own references are nulled. The constructor runs once per
 * binding, unbind may run once afterwards, and a second unbind throws IllegalStateException.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class PayPTBFragment_ViewBinding<T extends PayPTBFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is nulled at the end of unbind, and that null is what
   * the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept apart from target.btn10 because unbind nulls the fragment fields first and still needs
   * the view to remove its listener. The other bound...View fields below follow the same rule.
   */
  private View boundBtn10View;

  private View boundBtn30View;

  private View boundBtn50View;

  private View boundBtn100View;

  private View boundBtn500View;

  private View boundBtn1000View;

  private View boundBtnZfbView;

  private View boundBtnWxView;

  private View boundBtnPayView;

  /**
   * findRequiredView throws when the id is missing from source, and the quoted description names
   * the field and method in that error. A layout that lacks any of these ids therefore fails here
   * rather than on a later click.
   */
  public PayPTBFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each lookup in turn, so each bound...View field must be assigned before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
    boundBtn10View = view;
    // Rapid repeated taps are filtered by the debouncing listener. Every button passes the clicked
    // view to the same onViewClicked, so that method has to tell buttons apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
    target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
    boundBtn30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
    boundBtn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
    boundBtn100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
    boundBtn500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
    target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
    boundBtn1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The amount field is only looked up and cast. It gets no click listener, so no bound view
    // field is kept for it.
    target.editPay = finder.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
    target.btnZfb = finder.castView(view, R.id.btn_zfb, "field 'btnZfb'", RelativeLayout.class);
    boundBtnZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
    boundBtnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    boundBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind: the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the fragment stop holding views once they are unbound.
    target.btn10 = null;
    target.btn30 = null;
    target.btn50 = null;
    target.btn100 = null;
    target.btn500 = null;
    target.btn1000 = null;
    target.editPay = null;
    target.btnZfb = null;
    target.btnWx = null;
    target.btnPay = null;

    // Removing each listener matters because each anonymous listener captures target. A view that
    // outlives the fragment would otherwise keep the fragment reachable and could still call
    // onViewClicked.
    boundBtn10View.setOnClickListener(null);
    boundBtn10View = null;
    boundBtn30View.setOnClickListener(null);
    boundBtn30View = null;
    boundBtn50View.setOnClickListener(null);
    boundBtn50View = null;
    boundBtn100View.setOnClickListener(null);
    boundBtn100View = null;
    boundBtn500View.setOnClickListener(null);
    boundBtn500View = null;
    boundBtn1000View.setOnClickListener(null);
    boundBtn1000View = null;
    boundBtnZfbView.setOnClickListener(null);
    boundBtnZfbView = null;
    boundBtnWxView.setOnClickListener(null);
    boundBtnWxView = null;
    boundBtnPayView.setOnClickListener(null);
    boundBtnPayView = null;

    this.target = null;
  }
}
