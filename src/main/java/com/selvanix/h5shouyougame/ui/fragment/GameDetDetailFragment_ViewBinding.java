/*
 * Connects a detail fragment's layout to its view fields and click handling, and later removes
 * that connection. The constructor finds each required view by id in source, casts it to the
 * field's type and stores it on the target. Four button views also get a debouncing click listener
 * that passes the tapped View to target.onViewClicked. Those four raw views are kept in private
 * fields so that unbind can detach their listeners. The constructor must run before anything reads
 * the target's view fields. unbind works only once: it nulls every field it set and then clears
 * target, so a second call throws.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class GameDetDetailFragment_ViewBinding<T extends GameDetDetailFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards, which is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Raw view of btn_lookMore, kept only so unbind can remove its listener; the other three View
   * fields below do the same for their buttons.
   */
  private View btnLookMoreView;

  private View btnLookMoreActView;

  private View btnLookMoreFanliView;

  private View btnLayoutVIPView;

  public GameDetDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. It holds the uncast View, so the kept reference and the
    // listener point at the same object the target gets after castView.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.gameInfoHorizontalScrollView = finder.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
    target.tvGameCon = finder.findRequiredViewAsType(source, R.id.tv_game_con, "field 'tvGameCon'", TextView.class);
    target.tvLookMore = finder.findRequiredViewAsType(source, R.id.tv_lookMore, "field 'tvLookMore'", TextView.class);
    target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    // Clickable views are found untyped first so the description can name both the field and
    // onViewClicked, then they are cast separately for the field.
    view = finder.findRequiredView(source, R.id.btn_lookMore, "field 'btnLookMore' and method 'onViewClicked'");
    target.btnLookMore = finder.castView(view, R.id.btn_lookMore, "field 'btnLookMore'", RelativeLayout.class);
    btnLookMoreView = view;
    // The debouncing listener drops a tap that arrives before its reset has run, so quick repeated
    // taps are not handled twice; p0 is the tapped view, so one handler serves all four buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipTitle = finder.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    target.recyAct = finder.findRequiredViewAsType(source, R.id.recy_act, "field 'recyAct'", RecyclerView.class);
    target.tvLookMoreAct = finder.findRequiredViewAsType(source, R.id.tv_lookMoreAct, "field 'tvLookMoreAct'", TextView.class);
    target.imgJiantou2 = finder.findRequiredViewAsType(source, R.id.img_jiantou2, "field 'imgJiantou2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_lookMoreAct, "field 'btnLookMoreAct' and method 'onViewClicked'");
    target.btnLookMoreAct = finder.castView(view, R.id.btn_lookMoreAct, "field 'btnLookMoreAct'", RelativeLayout.class);
    btnLookMoreActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFuli = finder.findRequiredViewAsType(source, R.id.layout_fuli, "field 'layoutFuli'", LinearLayout.class);
    target.tvFanliMsg = finder.findRequiredViewAsType(source, R.id.tv_fanli_msg, "field 'tvFanliMsg'", TextView.class);
    target.tvLookMoreFanli = finder.findRequiredViewAsType(source, R.id.tv_lookMoreFanli, "field 'tvLookMoreFanli'", TextView.class);
    target.imgJiantouFanli = finder.findRequiredViewAsType(source, R.id.img_jiantouFanli, "field 'imgJiantouFanli'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_lookMoreFanli, "field 'btnLookMoreFanli' and method 'onViewClicked'");
    target.btnLookMoreFanli = finder.castView(view, R.id.btn_lookMoreFanli, "field 'btnLookMoreFanli'", RelativeLayout.class);
    btnLookMoreFanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFanli = finder.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layoutFanli'", LinearLayout.class);
    target.recyUlike = finder.findRequiredViewAsType(source, R.id.recy_ulike, "field 'recyUlike'", RecyclerView.class);
    target.layoutULike = finder.findRequiredViewAsType(source, R.id.layout_uLike, "field 'layoutULike'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_layout_vip, "field 'btnLayoutVIP' and method 'onViewClicked'");
    target.btnLayoutVIP = finder.castView(view, R.id.btn_layout_vip, "field 'btnLayoutVIP'", LinearLayout.class);
    btnLayoutVIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View, so a view of any type with these ids is accepted.
    target.view1 = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first call clears this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view references stops the fragment from holding the view hierarchy once it is
    // gone.
    target.gameInfoImagesLayout = null;
    target.gameInfoHorizontalScrollView = null;
    target.tvGameCon = null;
    target.tvLookMore = null;
    target.imgJiantou = null;
    target.btnLookMore = null;
    target.tvVipTitle = null;
    target.recyAct = null;
    target.tvLookMoreAct = null;
    target.imgJiantou2 = null;
    target.btnLookMoreAct = null;
    target.layoutFuli = null;
    target.tvFanliMsg = null;
    target.tvLookMoreFanli = null;
    target.imgJiantouFanli = null;
    target.btnLookMoreFanli = null;
    target.layoutFanli = null;
    target.recyUlike = null;
    target.layoutULike = null;
    target.btnLayoutVIP = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Each listener is removed before its kept reference is dropped, because afterward it could no
    // longer be reached; the listeners capture target, so leaving them attached would keep it
    // reachable from the views.
    btnLookMoreView.setOnClickListener(null);
    btnLookMoreView = null;
    btnLookMoreActView.setOnClickListener(null);
    btnLookMoreActView = null;
    btnLookMoreFanliView.setOnClickListener(null);
    btnLookMoreFanliView = null;
    btnLayoutVIPView.setOnClickListener(null);
    btnLayoutVIPView = null;

    this.target = null;
  }
}
