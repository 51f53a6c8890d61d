/*
 * Binds HomeShopFragment's spacer image, points text, tab indicator and pager from the fragment's
 * view, and nulls them in unbind. No listeners are attached here.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeShopFragment_ViewBinding<T extends HomeShopFragment> implements Unbinder {
  protected T target;

  public HomeShopFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the quoted field.
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.shopPager = finder.findRequiredViewAsType(source, R.id.shop_pager, "field 'shopPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLine = null;
    target.tvPoint = null;
    target.magicIndicator = null;
    target.shopPager = null;

    this.target = null;
  }
}
