/*
 * Fills each view field of a GameRankingRecyAdapter row holder by looking up its id in the row
 * view, and later clears them through unbind. The holder is kept in target between the two calls,
 * so unbind can run only once.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class GameRankingRecyAdapter$ViewHolder_ViewBinding<T extends GameRankingRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameRankingRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id in source and casts it to the given class;
    // ButterKnife throws if the id is absent or the type differs, and the quoted field name
    // appears in that error.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvRanking = finder.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.layoutRanking = finder.findRequiredViewAsType(source, R.id.layout_ranking, "field 'layoutRanking'", RelativeLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvRanking = null;
    target.layoutRanking = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvJieshao = null;
    target.tvWeiduan = null;

    // Dropping the holder reference marks these bindings as cleared and lets the holder be
    // collected.
    this.target = null;
  }
}
