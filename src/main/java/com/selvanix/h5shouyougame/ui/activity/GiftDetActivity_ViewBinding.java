/*
 * Wires GiftDetActivity to its layout: each view field is looked up by id and assigned, and the
 * five clickable views get debounced listeners that all call onViewClicked. The clickable views
 * are kept in private fields so that unbind can detach their listeners after clearing every
 * activity field. The constructor must run before the activity touches its views, and unbind may
 * run only once.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class GiftDetActivity_ViewBinding<T extends GiftDetActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; unbind checks it for null, so a second call throws.
   */
  protected T target;

  /**
   * These five references exist only so unbind can remove the click listeners.
   */
  private View viewBtnBack;

  private View viewBtnDown;

  private View viewBtnMyPack;

  private View viewBtnLingqu;

  private View viewBtnDownWeiduan;

  @UiThread
  public GiftDetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id; the description string names the field
    // and method for that error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_pack, "field 'btnMyPack' and method 'onViewClicked'");
    target.btnMyPack = finder.castView(view, R.id.btn_my_pack, "field 'btnMyPack'", TextView.class);
    viewBtnMyPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'", TextView.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, as nothing else needs them
    // kept.
    target.imgGift = finder.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", NiceImageView.class);
    target.tvGiftName = finder.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_lingqu, "field 'btnLingqu' and method 'onViewClicked'");
    target.btnLingqu = finder.castView(view, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    viewBtnLingqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.recyGift = finder.findRequiredViewAsType(source, R.id.recy_gift, "field 'recyGift'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.tvZong = finder.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.viewNestedScrollView = finder.findRequiredViewAsType(source, R.id.view_nestedScrollView, "field 'viewNestedScrollView'", NestedScrollView.class);
    target.layoutOtherGift = finder.findRequiredViewAsType(source, R.id.layout_other_gift, "field 'layoutOtherGift'", LinearLayout.class);
    target.tvDownHint = finder.findRequiredViewAsType(source, R.id.btn_down_hint, "field 'tvDownHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_down_weiduan, "field 'btnDownWeiduan' and method 'onViewClicked'");
    target.btnDownWeiduan = finder.castView(view, R.id.btn_down_weiduan, "field 'btnDownWeiduan'", TextView.class);
    viewBtnDownWeiduan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.btnBack = null;
    target.btnMyPack = null;
    target.btnDown = null;
    target.imgGift = null;
    target.tvGiftName = null;
    target.btnLingqu = null;
    target.tvTime = null;
    target.tvCon = null;
    target.tvShuoming = null;
    target.recyGift = null;
    target.tvTitle = null;
    target.tvShengyu = null;
    target.tvZong = null;
    target.viewNestedScrollView = null;
    target.layoutOtherGift = null;
    target.tvDownHint = null;
    target.btnDownWeiduan = null;
    target.imgLine = null;

    // Detaching each listener stops the views from calling into the activity after unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnMyPack.setOnClickListener(null);
    viewBtnMyPack = null;
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
    viewBtnLingqu.setOnClickListener(null);
    viewBtnLingqu = null;
    viewBtnDownWeiduan.setOnClickListener(null);
    viewBtnDownWeiduan = null;

    this.target = null;
  }
}
