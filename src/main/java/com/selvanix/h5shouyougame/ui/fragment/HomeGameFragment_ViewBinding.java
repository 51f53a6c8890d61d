/*
 * Looks up the four views by id in the source and stores them in the fragment's package-visible
 * fields. findRequiredViewAsType fails if a view is missing or has a different type. unbind clears
 * those fields and the target, so the views must not be used afterwards.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeGameFragment_ViewBinding<T extends HomeGameFragment> implements Unbinder {
  protected T target;

  public HomeGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BtnTtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gamePager = finder.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.magicIndicator = null;
    target.gamePager = null;
    target.imgLine = null;

    this.target = null;
  }
}
