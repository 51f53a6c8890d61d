/*
 * Connects the views of HomeMyFragment's layout to its fields and routes their clicks to
 * onViewClicked. The constructor looks up each id in source through the Finder and writes all 23
 * view fields of the target. Ten of those views also get a debouncing click listener that forwards
 * the tapped view, and the binding keeps them in its own fields. unbind reverses all of this: it
 * nulls the target fields, detaches and forgets the ten listeners, and drops the target, after
 * which a second unbind throws.
 */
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
  /**
   * Non-null from construction until unbind, which uses a null target to detect a repeated call.
   */
  protected T target;

  /**
   * The ten clickable views are kept here as well as on the target, because unbind nulls the
   * target's fields before it removes the listeners from these views.
   */
  private View btnEditView;

  private View imgHreadView;

  private View btnLoginView;

  private View btnRegistView;

  private View btnSignView;

  private View btnPayView;

  private View btnShopView;

  private View layoutCenterView;

  private View btnShiWanTiXianView;

  private View btnYaoqingTiXianView;

  /**
   * Each lookup is required. A missing id or a view of another class makes the Finder throw, with
   * the quoted field description in the message, so the bound layout must contain all 23 ids with
   * matching view types.
   */
  public HomeMyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, because the untyped View is needed
    // again for the listener and the kept field; non-clickable views use findRequiredViewAsType in
    // one step.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    btnEditView = view;
    // ButterKnife's debouncing listener drops repeated taps in quick succession, so a fast double
    // tap reaches onViewClicked once. Each listener passes the tapped view on, and onViewClicked
    // tells the ten views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is clickable too; onViewClicked handles img_hread and btn_edit in the same
    // case.
    view = finder.findRequiredView(source, R.id.img_hread, "field 'imgHread' and method 'onViewClicked'");
    target.imgHread = finder.castView(view, R.id.img_hread, "field 'imgHread'", NiceImageView.class);
    imgHreadView = view;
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
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLoginOn = finder.findRequiredViewAsType(source, R.id.layout_login_on, "field 'layoutLoginOn'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignView = view;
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
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", TextView.class);
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is rl_layout_center while the field is layoutCenter; onViewClicked switches on the
    // id, so renaming the field alone changes nothing there.
    view = finder.findRequiredView(source, R.id.rl_layout_center, "field 'layoutCenter' and method 'onViewClicked'");
    target.layoutCenter = finder.castView(view, R.id.rl_layout_center, "field 'layoutCenter'", RelativeLayout.class);
    layoutCenterView = view;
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
    btnShiWanTiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yaoqing_tixian, "field 'btnYaoqingTiXian' and method 'onViewClicked'");
    target.btnYaoqingTiXian = finder.castView(view, R.id.btn_yaoqing_tixian, "field 'btnYaoqingTiXian'", TextView.class);
    btnYaoqingTiXianView = view;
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
    // target is set to null at the end of this method, so a second call throws
    // IllegalStateException instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment holds no references to the unbound views; its view
    // fields stay null until the next bind.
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

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener; the kept reference is then dropped.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    imgHreadView.setOnClickListener(null);
    imgHreadView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    layoutCenterView.setOnClickListener(null);
    layoutCenterView = null;
    btnShiWanTiXianView.setOnClickListener(null);
    btnShiWanTiXianView = null;
    btnYaoqingTiXianView.setOnClickListener(null);
    btnYaoqingTiXianView = null;

    this.target = null;
  }
}
