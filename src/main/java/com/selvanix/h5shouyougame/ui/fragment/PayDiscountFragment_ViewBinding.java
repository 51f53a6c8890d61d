/*
 * Connects a PayDiscountFragment to its layout. The constructor looks up fourteen required views
 * by id and stores each in the fragment's matching field. Ten of them get a
 * DebouncingOnClickListener that forwards every click to the fragment's single onViewClicked
 * method. Those ten clickable views are also kept in this object's own fields so unbind can detach
 * their listeners after it has nulled the fragment's fields. unbind is meant to run once: it
 * clears everything, drops the target, and a second call throws.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class PayDiscountFragment_ViewBinding<T extends PayDiscountFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and later calls use that null
   * to detect an already-cleared binding.
   */
  protected T target;

  /**
   * Each of these private View fields keeps a clickable view apart from the fragment's field,
   * because unbind nulls the fragment's fields before it removes listeners.
   */
  private View btnSelectGameView;

  private View btn10View;

  private View btn30View;

  private View btn50View;

  private View btn100View;

  private View btn500View;

  private View btn1000View;

  private View btnZfbView;

  private View btnWxView;

  private View btnPayView;

  /**
   * Views are looked up with the "required" finder calls, so a missing id fails here. The quoted
   * field and method text describes the binding in that failure message.
   */
  public PayDiscountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // One local is reused for every clickable view. Each view is fetched untyped, cast to its
    // field's type, saved privately, and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_game, "field 'btnSelectGame' and method 'onViewClicked'");
    target.btnSelectGame = finder.castView(view, R.id.btn_select_game, "field 'btnSelectGame'", LinearLayout.class);
    btnSelectGameView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked, so the fragment must tell the views apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this one, editPay and tvYuan are cast directly and get no
    // listener or private copy.
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
    target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
    btn30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
    btn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
    btn100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
    btn500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
    target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
    btn1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPay = finder.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    target.tvYuan = finder.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
    target.btnZfb = finder.castView(view, R.id.btn_zfb, "field 'btnZfb'", RelativeLayout.class);
    btnZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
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
    // Guards against a double unbind. This check relies on the last step of unbind nulling the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's references to the views so the fragment no longer points at this
    // layout after unbind.
    target.tvGameName = null;
    target.btnSelectGame = null;
    target.tvBili = null;
    target.btn10 = null;
    target.btn30 = null;
    target.btn50 = null;
    target.btn100 = null;
    target.btn500 = null;
    target.btn1000 = null;
    target.editPay = null;
    target.tvYuan = null;
    target.btnZfb = null;
    target.btnWx = null;
    target.btnPay = null;

    // Listeners are removed through the privately saved views, since the fragment fields that also
    // held them were nulled just above.
    btnSelectGameView.setOnClickListener(null);
    btnSelectGameView = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn30View.setOnClickListener(null);
    btn30View = null;
    btn50View.setOnClickListener(null);
    btn50View = null;
    btn100View.setOnClickListener(null);
    btn100View = null;
    btn500View.setOnClickListener(null);
    btn500View = null;
    btn1000View.setOnClickListener(null);
    btn1000View = null;
    btnZfbView.setOnClickListener(null);
    btnZfbView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // Done last so that a failure earlier in unbind leaves the target set.
    this.target = null;
  }
}
