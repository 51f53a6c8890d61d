/*
 * Fills the view fields of a GameFanLiRecyAdapter row holder from its inflated row and nulls them
 * again on unbind. The constructor does every lookup at once, and unbind can succeed only once per
 * binding.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

public class GameFanLiRecyAdapter$ViewHolder_ViewBinding<T extends GameFanLiRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameFanLiRecyAdapter$ViewHolder_ViewBinding(final T target, Finder finder, Object source
      ) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type, the
    // finder fails here rather than leaving a null field.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.gameLabel = null;
    target.tvJieshao = null;
    target.tvWeiduan = null;

    // Dropping the target reference marks this binding as spent, which is what the check above
    // tests.
    this.target = null;
  }
}
