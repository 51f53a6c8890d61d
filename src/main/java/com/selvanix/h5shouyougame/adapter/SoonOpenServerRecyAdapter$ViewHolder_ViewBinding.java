/*
 * Fills the seven view fields of a SoonOpenServerRecyAdapter.ViewHolder from its item layout and
 * clears them again on unbind. The constructor does every lookup at once, so a holder is usable as
 * soon as it is built; unbind releases the view references and then drops the target.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class SoonOpenServerRecyAdapter$ViewHolder_ViewBinding<T extends SoonOpenServerRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SoonOpenServerRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted field name identifies the field in that error.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnCall = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvTime = null;
    target.tvServer = null;

    this.target = null;
  }
}
