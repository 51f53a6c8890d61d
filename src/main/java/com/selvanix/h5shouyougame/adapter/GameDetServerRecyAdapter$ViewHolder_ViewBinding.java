/*
 * ButterKnife binding that fills a server row holder's five TextView fields by id from the
 * inflated row and clears them again on unbind. Every lookup is required and typed, so the layout
 * must hold each id as a TextView or binding fails as soon as the holder is built.
 */
package com.selvanix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class GameDetServerRecyAdapter$ViewHolder_ViewBinding<T extends GameDetServerRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDetServerRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTimeRiqi = finder.findRequiredViewAsType(source, R.id.tv_time_riqi, "field 'tvTimeRiqi'", TextView.class);
    target.tvTimeShijian = finder.findRequiredViewAsType(source, R.id.tv_time_shijian, "field 'tvTimeShijian'", TextView.class);
    target.tvTimeTishi = finder.findRequiredViewAsType(source, R.id.tv_time_tishi, "field 'tvTimeTishi'", TextView.class);
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.btnSetting = finder.findRequiredViewAsType(source, R.id.btn_tv_seting, "field 'btnSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: after the first unbind it is null, so a
    // second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimeRiqi = null;
    target.tvTimeShijian = null;
    target.tvTimeTishi = null;
    target.tvServer = null;
    target.btnSetting = null;

    this.target = null;
  }
}
