/*
 * Looks up GameOpenServiceActivity's title view, tab strip and pager by layout id, and nulls them
 * again on unbind.
 */
package com.selvanix.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameOpenServiceActivity_ViewBinding<T extends GameOpenServiceActivity> implements Unbinder {
  protected T target;

  public GameOpenServiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.titleView = finder.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BtnTtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because unbind sets target to null at the end, calling it a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.magicIndicator = null;
    target.gameViewPager = null;

    // Releases the activity reference so the binding no longer keeps it reachable.
    this.target = null;
  }
}
