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
  protected T target;

  private View view2131230903;

  private View view2131230802;

  private View view2131230805;

  private View view2131230806;

  private View view2131230803;

  private View view2131230807;

  private View view2131230804;

  private View view2131230924;

  private View view2131230918;

  private View view2131230882;

  public PayDiscountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_game, "field 'btnSelectGame' and method 'onViewClicked'");
    target.btnSelectGame = finder.castView(view, R.id.btn_select_game, "field 'btnSelectGame'", LinearLayout.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
    target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
    target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
    view2131230804 = view;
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
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131230882 = view;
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

    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;

    this.target = null;
  }
}
