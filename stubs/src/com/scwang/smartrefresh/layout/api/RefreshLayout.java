// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served): the v1 name of SmartRefreshLayout 2's
// RefreshLayout, so finishRefresh() etc. work on the layout the v1 listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
