/*
 * Looks up each of the eight views of an SYViewHolder in the source view by resource id and stores
 * them in the holder's fields. unbind sets those fields back to null. All lookups happen in the
 * constructor, and the binding can be cleared only once.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

public class GameDownRecyAdapter$SYViewHolder_ViewBinding<T extends GameDownRecyAdapter.SYViewHolder> implements Unbinder {
  protected T target;

  public GameDownRecyAdapter$SYViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in the message. The item layout must therefore contain all eight
    // ids with matching types.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.gameProgressbar = finder.findRequiredViewAsType(source, R.id.game_progressbar, "field 'gameProgressbar'", RoundCornerProgressBar.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvProgress = finder.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.imgSelect = finder.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is cleared
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.gameProgressbar = null;
    target.tvSize = null;
    target.tvProgress = null;
    target.btnSelect = null;
    target.imgSelect = null;

    this.target = null;
  }
}
