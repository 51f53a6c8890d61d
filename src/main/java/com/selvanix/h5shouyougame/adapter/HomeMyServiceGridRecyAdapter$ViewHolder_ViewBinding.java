/*
 * Looks up the four views of a service grid item by id when constructed and stores them in the
 * holder's fields, and unbind clears those fields again. ButterKnife's required lookups throw if
 * an id is missing from the source. The typed lookups also throw if the view is not the expected
 * class. The red dot is taken as a plain View, so any view type fits it.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class HomeMyServiceGridRecyAdapter$ViewHolder_ViewBinding<T extends HomeMyServiceGridRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeMyServiceGridRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.redView = finder.findRequiredView(source, R.id.red_view, "field 'redView'");
    target.layoutView = finder.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.redView = null;
    target.layoutView = null;
    target.tvName = null;

    this.target = null;
  }
}
