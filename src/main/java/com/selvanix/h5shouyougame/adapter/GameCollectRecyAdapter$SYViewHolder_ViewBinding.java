/*
 * Looks up the twelve views of a favourite-game row and stores them on the SYViewHolder: a rounded
 * icon, text views, a label list, a selection container and its check image. The constructor
 * performs every lookup. unbind() sets the same twelve fields to null and can succeed only once.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

public class GameCollectRecyAdapter$SYViewHolder_ViewBinding<T extends GameCollectRecyAdapter.SYViewHolder> implements Unbinder {
  protected T target;

  public GameCollectRecyAdapter$SYViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is cast to the stated class. NiceImageView, LabelListView, RelativeLayout and
    // ImageView must match the actual views in the layout, otherwise the lookup throws with the
    // quoted field name.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvRenNum = finder.findRequiredViewAsType(source, R.id.tv_ren_num, "field 'tvRenNum'", TextView.class);
    target.tvPlaying = finder.findRequiredViewAsType(source, R.id.tv_playing, "field 'tvPlaying'", TextView.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.imgSelect = finder.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding that has already been released throws here and does not clear fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvRenNum = null;
    target.tvPlaying = null;
    target.gameLabel = null;
    target.tvJieshao = null;
    target.btnSelect = null;
    target.imgSelect = null;

    // With target cleared, this binding cannot touch the holder again.
    this.target = null;
  }
}
