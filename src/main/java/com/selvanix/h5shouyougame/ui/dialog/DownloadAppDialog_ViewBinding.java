/*
 * Fills DownloadAppDialog's title image, version label, percentage and size labels, and progress
 * bar with views found in the source. It registers no click listeners, so unbind only nulls the
 * six fields and the target.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.selvanix.h5shouyougame.R;

public class DownloadAppDialog_ViewBinding<T extends DownloadAppDialog> implements Unbinder {
  protected T target;

  public DownloadAppDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has a different view type, so
    // dialog_download must contain all six views.
    target.imgTitle = finder.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvPercentage = finder.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvProgressSize = finder.findRequiredViewAsType(source, R.id.tv_progress_size, "field 'tvProgressSize'", TextView.class);
    target.tvAllSize = finder.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.gameProgressbar = finder.findRequiredViewAsType(source, R.id.game_progressbar, "field 'gameProgressbar'", RoundCornerProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTitle = null;
    target.tvVersionName = null;
    target.tvPercentage = null;
    target.tvProgressSize = null;
    target.tvAllSize = null;
    target.gameProgressbar = null;

    this.target = null;
  }
}
