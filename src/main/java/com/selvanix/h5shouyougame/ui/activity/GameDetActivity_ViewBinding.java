/*
 * Looks up every view the game detail screen uses, assigns each one to a field of a
 * GameDetActivity and connects eleven clickable views to its single onViewClicked handler. The
 * constructor does all the binding in one pass, and unbind undoes it by clearing the fields,
 * removing the listeners and finally dropping the target. Because every click goes to the same
 * handler, the activity has to tell the controls apart by view id.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.appbar.AppBarLayout;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.FlikerProgressBar;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class GameDetActivity_ViewBinding<T extends GameDetActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps a clickable view that got a listener, so unbind can remove
   * that listener later; views that are only read get no such field.
   */
  private View btnBackView;

  private View btnDownView;

  private View gameProgressbarView;

  private View btnDownWeiduanView;

  private View gameProgressbarMuchView;

  private View btnCollectView;

  private View btnShareView;

  private View tabBtnDetView;

  private View tabBtnGiftView;

  private View tabBtnServerView;

  private View tabBtnTransactionView;

  public GameDetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, and the text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before it is stored.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Repeated quick taps are filtered by DebouncingOnClickListener before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked, passing the clicked
        // view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one findRequiredViewAsType call, and no raw
    // view is kept for them.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgGame = finder.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", NiceImageView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The field is llDiscount but the layout id is layout_discount, so the string shows the field
    // name while the lookup uses the id.
    target.llDiscount = finder.findRequiredViewAsType(source, R.id.layout_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tagLabel = finder.findRequiredViewAsType(source, R.id.tag_label, "field 'tagLabel'", LabelListView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The progress bar is clickable, so it is bound like a button and gets its own listener field.
    view = finder.findRequiredView(source, R.id.game_progressbar, "field 'gameProgressbar' and method 'onViewClicked'");
    target.gameProgressbar = finder.castView(view, R.id.game_progressbar, "field 'gameProgressbar'", FlikerProgressBar.class);
    gameProgressbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_down_weiduan, "field 'btnDownWeiduan' and method 'onViewClicked'");
    target.btnDownWeiduan = finder.castView(view, R.id.btn_down_weiduan, "field 'btnDownWeiduan'", TextView.class);
    btnDownWeiduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayoutDown = finder.findRequiredViewAsType(source, R.id.ll_layout_down, "field 'llLayoutDown'", LinearLayout.class);
    // The field tvDownHint is bound to the id btn_down_hint.
    target.tvDownHint = finder.findRequiredViewAsType(source, R.id.btn_down_hint, "field 'tvDownHint'", TextView.class);
    // A second FlikerProgressBar is wired the same way as gameProgressbar, with its own listener.
    view = finder.findRequiredView(source, R.id.game_progressbar_much, "field 'gameProgressbarMuch' and method 'onViewClicked'");
    target.gameProgressbarMuch = finder.castView(view, R.id.game_progressbar_much, "field 'gameProgressbarMuch'", FlikerProgressBar.class);
    gameProgressbarMuchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The collect control is the LinearLayout, while the icon and label bound just above stay
    // separate fields that get no listener.
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = finder.castView(view, R.id.btn_collect, "field 'btnCollect'", LinearLayout.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabBtnDet is a TextView, unlike the gift tab below, which is a RelativeLayout with a
    // separate tabTvGift label.
    view = finder.findRequiredView(source, R.id.tab_btn_det, "field 'tabBtnDet' and method 'onViewClicked'");
    target.tabBtnDet = finder.castView(view, R.id.tab_btn_det, "field 'tabBtnDet'", TextView.class);
    tabBtnDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_btn_gift, "field 'tabBtnGift' and method 'onViewClicked'");
    target.tabBtnGift = finder.castView(view, R.id.tab_btn_gift, "field 'tabBtnGift'", RelativeLayout.class);
    tabBtnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTvGift = finder.findRequiredViewAsType(source, R.id.tab_tv_gift, "field 'tabTvGift'", TextView.class);
    // tabBtnServer is a plain TextView, so it has no separate label field.
    view = finder.findRequiredView(source, R.id.tab_btn_server, "field 'tabBtnServer' and method 'onViewClicked'");
    target.tabBtnServer = finder.castView(view, R.id.tab_btn_server, "field 'tabBtnServer'", TextView.class);
    tabBtnServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The transaction tab is a RelativeLayout, and its label is bound separately on the next line.
    view = finder.findRequiredView(source, R.id.tab_btn_transaction, "field 'tabBtnTransaction' and method 'onViewClicked'");
    target.tabBtnTransaction = finder.castView(view, R.id.tab_btn_transaction, "field 'tabBtnTransaction'", RelativeLayout.class);
    tabBtnTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTvTransaction = finder.findRequiredViewAsType(source, R.id.tab_tv_transaction, "field 'tabTvTransaction'", TextView.class);
    // Four RelativeLayouts, tab_xian_1 to tab_xian_4, are bound without listeners.
    target.tabXian1 = finder.findRequiredViewAsType(source, R.id.tab_xian_1, "field 'tabXian1'", RelativeLayout.class);
    target.tabXian2 = finder.findRequiredViewAsType(source, R.id.tab_xian_2, "field 'tabXian2'", RelativeLayout.class);
    target.tabXian3 = finder.findRequiredViewAsType(source, R.id.tab_xian_3, "field 'tabXian3'", RelativeLayout.class);
    target.tabXian4 = finder.findRequiredViewAsType(source, R.id.tab_xian_4, "field 'tabXian4'", RelativeLayout.class);
    // The field and the id are both spelled btnDowmProgress and btn_dowm_progress, so a renamed
    // layout id has to match this exact spelling.
    target.btnDowmProgress = finder.findRequiredViewAsType(source, R.id.btn_dowm_progress, "field 'btnDowmProgress'", RelativeLayout.class);
    // Count text views for the gift and transaction tabs are bound as plain TextViews.
    target.tvTabGiftNum = finder.findRequiredViewAsType(source, R.id.tv_tab_gift_num, "field 'tvTabGiftNum'", TextView.class);
    target.tvTabTransactionNum = finder.findRequiredViewAsType(source, R.id.tv_tab_transaction_num, "field 'tvTabTransactionNum'", TextView.class);
    // The AppBarLayout is the last view bound, and it gets no listener.
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled so the activity no longer holds its views.
    target.btnBack = null;
    target.btnDown = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.imgGame = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvGameName = null;
    target.tvType = null;
    target.tvSize = null;
    target.tagLabel = null;
    target.viewPager = null;
    target.gameProgressbar = null;
    target.btnDownWeiduan = null;
    target.llLayoutDown = null;
    target.tvDownHint = null;
    target.gameProgressbarMuch = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.btnCollect = null;
    target.imgShare = null;
    target.tvShare = null;
    target.btnShare = null;
    target.tabBtnDet = null;
    target.tabBtnGift = null;
    target.tabTvGift = null;
    target.tabBtnServer = null;
    target.tabBtnTransaction = null;
    target.tabTvTransaction = null;
    target.tabXian1 = null;
    target.tabXian2 = null;
    target.tabXian3 = null;
    target.tabXian4 = null;
    target.btnDowmProgress = null;
    target.tvTabGiftNum = null;
    target.tvTabTransactionNum = null;
    target.appbar = null;

    // Removing each listener drops the anonymous objects that hold a reference to target; this
    // must run while the view fields are still set.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    gameProgressbarView.setOnClickListener(null);
    gameProgressbarView = null;
    btnDownWeiduanView.setOnClickListener(null);
    btnDownWeiduanView = null;
    gameProgressbarMuchView.setOnClickListener(null);
    gameProgressbarMuchView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    tabBtnDetView.setOnClickListener(null);
    tabBtnDetView = null;
    tabBtnGiftView.setOnClickListener(null);
    tabBtnGiftView = null;
    tabBtnServerView.setOnClickListener(null);
    tabBtnServerView = null;
    tabBtnTransactionView.setOnClickListener(null);
    tabBtnTransactionView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
