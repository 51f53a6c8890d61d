/*
 * Looks up six views by id in the source and stores them in the fragment's package-visible fields.
 * findRequiredViewAsType fails if a view is missing or has a different type. unbind clears each
 * field and the target, so a later access to these views on the fragment finds null.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.BtnTtitleView;

public class HomeGiftFragment_ViewBinding<T extends HomeGiftFragment> implements Unbinder {
  protected T target;

  public HomeGiftFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BtnTtitleView.class);
    target.evHomeGiftList = finder.findRequiredViewAsType(source, R.id.ev_home_gift_list, "field 'evHomeGiftList'", ExpandableListView.class);
    // The refresh layout with the id sf_layout is stored in the field named SmartRefresh.
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.sf_layout, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.imgLine = finder.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.evHomeGiftList = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.imgLine = null;

    this.target = null;
  }
}
