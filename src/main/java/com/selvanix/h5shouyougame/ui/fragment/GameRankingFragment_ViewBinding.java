/*
 * Assigns each view field of a GameRankingFragment from the given source by resource id, and
 * clears those fields again in unbind. The constructor does every lookup eagerly through
 * Finder.findRequiredViewAsType, which fails when an id is missing or has the wrong view type. The
 * quoted field text names the failing field in that error. unbind nulls every field and then drops
 * its own target reference, so a second unbind throws.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class GameRankingFragment_ViewBinding<T extends GameRankingFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * In the fragment's initView, the source passed in is the fragment's root view.
   */
  public GameRankingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgHgOne = finder.findRequiredViewAsType(source, R.id.img_hg_one, "field 'imgHgOne'", ImageView.class);
    // The three icon fields are looked up as NiceImageView, because the fragment calls isCircle on
    // them.
    target.imgIconOne = finder.findRequiredViewAsType(source, R.id.img_icon_one, "field 'imgIconOne'", NiceImageView.class);
    target.imgOne = finder.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.tvNameOne = finder.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.btnDownOne = finder.findRequiredViewAsType(source, R.id.btn_down_one, "field 'btnDownOne'", TextView.class);
    target.imgHgTwo = finder.findRequiredViewAsType(source, R.id.img_hg_two, "field 'imgHgTwo'", ImageView.class);
    target.imgIconTwo = finder.findRequiredViewAsType(source, R.id.img_icon_two, "field 'imgIconTwo'", NiceImageView.class);
    target.imgTwo = finder.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.tvNameTwo = finder.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.btnDownTwo = finder.findRequiredViewAsType(source, R.id.btn_down_two, "field 'btnDownTwo'", TextView.class);
    target.imgHgThree = finder.findRequiredViewAsType(source, R.id.img_hg_three, "field 'imgHgThree'", ImageView.class);
    target.imgIconThree = finder.findRequiredViewAsType(source, R.id.img_icon_three, "field 'imgIconThree'", NiceImageView.class);
    target.imgThree = finder.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvNameThree = finder.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.btnDownThree = finder.findRequiredViewAsType(source, R.id.btn_down_three, "field 'btnDownThree'", TextView.class);
    target.recyGame = finder.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    // layout_one, layout_twe and layout_three are bound as TextView, so the layout must declare
    // TextViews for those ids or the lookup fails.
    target.layoutOne = finder.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", TextView.class);
    target.layoutTwe = finder.findRequiredViewAsType(source, R.id.layout_twe, "field 'layoutTwe'", TextView.class);
    target.layoutThree = finder.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHgOne = null;
    target.imgIconOne = null;
    target.imgOne = null;
    target.tvNameOne = null;
    target.btnDownOne = null;
    target.imgHgTwo = null;
    target.imgIconTwo = null;
    target.imgTwo = null;
    target.tvNameTwo = null;
    target.btnDownTwo = null;
    target.imgHgThree = null;
    target.imgIconThree = null;
    target.imgThree = null;
    target.tvNameThree = null;
    target.btnDownThree = null;
    target.recyGame = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.layoutOne = null;
    target.layoutTwe = null;
    target.layoutThree = null;

    // Nulling target last is what makes a repeated call reach the check above.
    this.target = null;
  }
}
