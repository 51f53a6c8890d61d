/*
 * Looks up the banner row's image view and two text views in the source by resource id and stores
 * them on the holder. unbind later clears them again, and it can run only once per binding.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class HomeGameRecyAdapter$TypeViewHolder_ViewBinding<T extends HomeGameRecyAdapter.TypeViewHolder> implements Unbinder {
  protected T target;

  public HomeGameRecyAdapter$TypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.imgType = finder.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgType = null;
    target.tvType = null;
    target.tvName = null;

    this.target = null;
  }
}
