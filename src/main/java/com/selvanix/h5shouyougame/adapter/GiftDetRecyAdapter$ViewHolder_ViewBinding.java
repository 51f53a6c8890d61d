/*
 * Fills the five view fields of a GiftDetRecyAdapter row holder from ids in the row view and
 * clears them in unbind. The holder stays in target until then.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class GiftDetRecyAdapter$ViewHolder_ViewBinding<T extends GiftDetRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GiftDetRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or wrong view class makes this throw, naming the field in the message.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnLingqu = finder.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.llLayoutItem = finder.findRequiredViewAsType(source, R.id.ll_layout_item, "field 'llLayoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvNum = null;
    target.btnLingqu = null;
    target.tvJieshao = null;
    target.llLayoutItem = null;

    // Dropping the holder marks the bindings as cleared.
    this.target = null;
  }
}
