/*
 * Connects HomeHomeFragment to the views of its layout and undoes that link again. The constructor
 * looks up each required view in `source` through the Finder and stores it in a field of the
 * fragment. For thirteen clickable views it also keeps the raw View in a private field of this
 * class and attaches a click listener that forwards to the fragment's single `onViewClicked`
 * handler. `unbind` reverses all of this: it clears the fragment's fields, removes each listener
 * and then drops the fragment reference, so a second `unbind` throws.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.GoTopView;
import com.selvanix.h5shouyougame.ui.view.HomeTopTtitleView;
import com.youth.banner.Banner;

/**
 * Binder for one fragment instance; each instance is built once in the constructor and cleared
 * once in unbind.
 */
public class HomeHomeFragment_ViewBinding<T extends HomeHomeFragment> implements Unbinder {
  /**
   * The fragment being filled. It stays set until unbind, which checks it for null to detect a
   * second call and sets it to null at the end.
   */
  protected T target;

  /**
   * The raw View behind the fragment's btnDiscount field, stored here as well. unbind can then
   * remove its listener from this reference after it has already nulled the typed field on the
   * target; the twelve View fields below do the same for their buttons.
   */
  private View btnDiscountView;

  private View btnRankingView;

  private View btnActivityView;

  private View btnOpenServerView;

  private View btnHotView;

  private View btnNewView;

  private View btnAllTypeView;

  private View btnMoreJpView;

  private View btnMoreGameView;

  private View btnSmallAccountView;

  private View btnMonthCardView;

  private View btnFullCouponView;

  private View btnCouponmentView;

  /**
   * Each lookup runs in order and the first required id not found, or found with the wrong type,
   * ends the constructor with an exception. The fragment then holds only the fields assigned up to
   * that point.
   */
  public HomeHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.homeScroll = finder.findRequiredViewAsType(source, R.id.home_Scroll, "field 'homeScroll'", NestedScrollView.class);
    target.gotopview = finder.findRequiredViewAsType(source, R.id.gotopview, "field 'gotopview'", GoTopView.class);
    target.homeBanner = finder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // Clickable views take two steps, a find and then a cast, because the untyped View is also
    // needed for the listener and the private field. The description string names both the field
    // and the method, so an error message points at both.
    View discountView = finder.findRequiredView(source, R.id.btn_discount, "field 'btnDiscount' and method 'onViewClicked'");
    target.btnDiscount = finder.castView(discountView, R.id.btn_discount, "field 'btnDiscount'", RelativeLayout.class);
    btnDiscountView = discountView;
    // The listener captures `target`, so every click calls the fragment's handler directly. All
    // thirteen listeners call the same `onViewClicked`, which has to tell the buttons apart by the
    // View it is given.
    discountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // btnRanking is cast to ImageView, while btnDiscount is a RelativeLayout. Each cast type must
    // match the widget in the layout or castView fails.
    View rankingView = finder.findRequiredView(source, R.id.btn_ranking, "field 'btnRanking' and method 'onViewClicked'");
    target.btnRanking = finder.castView(rankingView, R.id.btn_ranking, "field 'btnRanking'", ImageView.class);
    btnRankingView = rankingView;
    rankingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View activityView = finder.findRequiredView(source, R.id.btn_activity, "field 'btnActivity' and method 'onViewClicked'");
    target.btnActivity = finder.castView(activityView, R.id.btn_activity, "field 'btnActivity'", RelativeLayout.class);
    btnActivityView = activityView;
    activityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View openServerView = finder.findRequiredView(source, R.id.btn_openserver, "field 'btnOpenserver' and method 'onViewClicked'");
    target.btnOpenserver = finder.castView(openServerView, R.id.btn_openserver, "field 'btnOpenserver'", ImageView.class);
    btnOpenServerView = openServerView;
    openServerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call,
    // and no View is kept in a private field for them.
    target.homeBoutiqueGame = finder.findRequiredViewAsType(source, R.id.home_Boutique_game, "field 'homeBoutiqueGame'", RecyclerView.class);
    View hotView = finder.findRequiredView(source, R.id.btn_hot, "field 'btnHot' and method 'onViewClicked'");
    target.btnHot = finder.castView(hotView, R.id.btn_hot, "field 'btnHot'", TextView.class);
    btnHotView = hotView;
    hotView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View newView = finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = finder.castView(newView, R.id.btn_new, "field 'btnNew'", TextView.class);
    btnNewView = newView;
    newView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The list of hot and new games, filled by the fragment. The hot and new buttons bound just
    // above both lead to the same handler.
    target.homeHotNewGame = finder.findRequiredViewAsType(source, R.id.home_hot_new_game, "field 'homeHotNewGame'", RecyclerView.class);
    // The field name is written as `SmartRefresh`, with a capital S. The unbind code must use that
    // exact spelling.
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    View allTypeView = finder.findRequiredView(source, R.id.btn_all_type, "field 'btnAllType' and method 'onViewClicked'");
    target.btnAllType = finder.castView(allTypeView, R.id.btn_all_type, "field 'btnAllType'", LinearLayout.class);
    btnAllTypeView = allTypeView;
    allTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.homeGameType = finder.findRequiredViewAsType(source, R.id.home_game_type, "field 'homeGameType'", RecyclerView.class);
    View moreJpView = finder.findRequiredView(source, R.id.btn_more_jp, "field 'btnMoreJp' and method 'onViewClicked'");
    target.btnMoreJp = finder.castView(moreJpView, R.id.btn_more_jp, "field 'btnMoreJp'", LinearLayout.class);
    btnMoreJpView = moreJpView;
    moreJpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The top title bar is an app-specific HomeTopTtitleView. It is bound with no listener, so any
    // clicks on it must be set up by the fragment itself.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", HomeTopTtitleView.class);
    View moreGameView = finder.findRequiredView(source, R.id.btn_more_game, "field 'btnMoreGame' and method 'onViewClicked'");
    target.btnMoreGame = finder.castView(moreGameView, R.id.btn_more_game, "field 'btnMoreGame'", LinearLayout.class);
    btnMoreGameView = moreGameView;
    moreGameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View smallAccountView = finder.findRequiredView(source, R.id.btn_smallaccount, "field 'btnSmallAccount' and method 'onViewClicked'");
    target.btnSmallAccount = finder.castView(smallAccountView, R.id.btn_smallaccount, "field 'btnSmallAccount'", RelativeLayout.class);
    btnSmallAccountView = smallAccountView;
    smallAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View monthCardView = finder.findRequiredView(source, R.id.btn_month_card, "field 'btnMonthCard' and method 'onViewClicked'");
    target.btnMonthCard = finder.castView(monthCardView, R.id.btn_month_card, "field 'btnMonthCard'", RelativeLayout.class);
    btnMonthCardView = monthCardView;
    monthCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View fullCouponView = finder.findRequiredView(source, R.id.btn_full_coupon, "field 'btnFullCoupon' and method 'onViewClicked'");
    target.btnFullCoupon = finder.castView(fullCouponView, R.id.btn_full_coupon, "field 'btnFullCoupon'", ImageView.class);
    btnFullCouponView = fullCouponView;
    fullCouponView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The two no-data layouts for the hot/new list and the boutique list are bound like any other
    // view. Showing or hiding them is left to the fragment.
    target.llHotNewGameNoData = finder.findRequiredViewAsType(source, R.id.ll_hot_new_game_nodata, "field 'llHotNewGameNoData'", LinearLayout.class);
    target.llJingpinGameNoData = finder.findRequiredViewAsType(source, R.id.ll_jingpin_game_nodata, "field 'llJingpinGameNoData'", LinearLayout.class);
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    // The last clickable binding. Adding a new button means adding a private View field, a block
    // like this one, and the matching lines in unbind.
    View couponmentView = finder.findRequiredView(source, R.id.btn_couponment, "field 'btnCouponment' and method 'onViewClicked'");
    target.btnCouponment = finder.castView(couponmentView, R.id.btn_couponment, "field 'btnCouponment'", RelativeLayout.class);
    btnCouponmentView = couponmentView;
    couponmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind on a binder whose target was already cleared, fails here
    // before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every typed field releases the fragment's references to the view tree. That lets
    // the views be collected while the fragment object itself is still alive.
    target.homeScroll = null;
    target.gotopview = null;
    target.homeBanner = null;
    target.btnDiscount = null;
    target.btnRanking = null;
    target.btnActivity = null;
    target.btnOpenserver = null;
    target.homeBoutiqueGame = null;
    target.btnHot = null;
    target.btnNew = null;
    target.homeHotNewGame = null;
    target.SmartRefresh = null;
    target.btnAllType = null;
    target.homeGameType = null;
    target.btnMoreJp = null;
    target.layoutTitle = null;
    target.btnMoreGame = null;
    target.btnSmallAccount = null;
    target.btnMonthCard = null;
    target.btnFullCoupon = null;
    target.llHotNewGameNoData = null;
    target.llJingpinGameNoData = null;
    target.imgLine = null;
    target.btnCouponment = null;

    // Each listener is removed first and then its stored View is cleared. The anonymous listeners
    // hold `target`, so a view that outlives this call would otherwise keep the fragment reachable
    // and could still call its handler.
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
    btnRankingView.setOnClickListener(null);
    btnRankingView = null;
    btnActivityView.setOnClickListener(null);
    btnActivityView = null;
    btnOpenServerView.setOnClickListener(null);
    btnOpenServerView = null;
    btnHotView.setOnClickListener(null);
    btnHotView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnAllTypeView.setOnClickListener(null);
    btnAllTypeView = null;
    btnMoreJpView.setOnClickListener(null);
    btnMoreJpView = null;
    btnMoreGameView.setOnClickListener(null);
    btnMoreGameView = null;
    btnSmallAccountView.setOnClickListener(null);
    btnSmallAccountView = null;
    btnMonthCardView.setOnClickListener(null);
    btnMonthCardView = null;
    btnFullCouponView.setOnClickListener(null);
    btnFullCouponView = null;
    btnCouponmentView.setOnClickListener(null);
    btnCouponmentView = null;

    // Cleared last, so that the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
