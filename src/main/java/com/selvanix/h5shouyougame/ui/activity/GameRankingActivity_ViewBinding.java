/*
 * Assigns GameRankingActivity's four view fields, including the imgLine placeholder, by layout id.
 * unbind nulls all four again.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.HomeTopTtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameRankingActivity_ViewBinding<T extends GameRankingActivity> implements Unbinder {
  protected T target;

  public GameRankingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, naming the field from the quoted text, when the id is missing or the view
    // is of the wrong type. Any such failure stops binding before the later fields are set.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", HomeTopTtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rankingPager = finder.findRequiredViewAsType(source, R.id.ranking_pager, "field 'rankingPager'", ViewPager.class);
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.magicIndicator = null;
    target.rankingPager = null;
    target.imgLine = null;

    // Dropping the reference means the binding no longer keeps the activity reachable.
    this.target = null;
  }
}
