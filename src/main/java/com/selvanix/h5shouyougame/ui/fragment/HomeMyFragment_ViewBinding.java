package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class HomeMyFragment_ViewBinding<T extends HomeMyFragment> implements Unbinder {
  protected T target;

  private View view2131230842;

  private View view2131231045;

  private View view2131230862;

  private View view2131230890;

  private View view2131230908;

  private View view2131230882;

  private View view2131230907;

  private View view2131231233;

  private View view2131230906;

  private View view2131230920;

  public HomeMyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hread, "field 'imgHread' and method 'onViewClicked'");
    target.imgHread = finder.castView(view, R.id.img_hread, "field 'imgHread'", NiceImageView.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAttest = finder.findRequiredViewAsType(source, R.id.tv_attest, "field 'tvAttest'", TextView.class);
    target.layoutLoginOk = finder.findRequiredViewAsType(source, R.id.layout_login_ok, "field 'layoutLoginOk'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLoginOn = finder.findRequiredViewAsType(source, R.id.layout_login_on, "field 'layoutLoginOn'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPtb = finder.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", TextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout_center, "field 'layoutCenter' and method 'onViewClicked'");
    target.layoutCenter = finder.castView(view, R.id.rl_layout_center, "field 'layoutCenter'", RelativeLayout.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyViewCommon = finder.findRequiredViewAsType(source, R.id.recy_view_common, "field 'recyViewCommon'", RecyclerView.class);
    target.recyViewService = finder.findRequiredViewAsType(source, R.id.recy_view_service, "field 'recyViewService'", RecyclerView.class);
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_shiwan_tixian, "field 'btnShiWanTiXian' and method 'onViewClicked'");
    target.btnShiWanTiXian = finder.castView(view, R.id.btn_shiwan_tixian, "field 'btnShiWanTiXian'", TextView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yaoqing_tixian, "field 'btnYaoqingTiXian' and method 'onViewClicked'");
    target.btnYaoqingTiXian = finder.castView(view, R.id.btn_yaoqing_tixian, "field 'btnYaoqingTiXian'", TextView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShiwan = finder.findRequiredViewAsType(source, R.id.tv_shiwan, "field 'tvShiwan'", TextView.class);
    target.tvYaoqing = finder.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnEdit = null;
    target.imgHread = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvAttest = null;
    target.layoutLoginOk = null;
    target.btnLogin = null;
    target.btnRegist = null;
    target.layoutLoginOn = null;
    target.btnSign = null;
    target.tvPtb = null;
    target.tvPoint = null;
    target.btnPay = null;
    target.btnShop = null;
    target.layoutCenter = null;
    target.recyViewCommon = null;
    target.recyViewService = null;
    target.imgLine = null;
    target.btnShiWanTiXian = null;
    target.btnYaoqingTiXian = null;
    target.tvShiwan = null;
    target.tvYaoqing = null;

    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;

    this.target = null;
  }
}
