/*
 * Fills and later clears the three view fields of a GameDetActRecyAdapter.ViewHolder. The
 * constructor looks up every view at once through the Finder. Each lookup is required and typed,
 * so a missing id or a wrong view class fails when binding happens. unbind nulls the same fields
 * and can run only once.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class GameDetActRecyAdapter$ViewHolder_ViewBinding<T extends GameDetActRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDetActRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLab = finder.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLab = null;
    target.tvCon = null;
    target.imgJiantou = null;

    this.target = null;
  }
}
