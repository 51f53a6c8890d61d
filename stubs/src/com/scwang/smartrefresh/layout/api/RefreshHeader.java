// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served): the v1 name of SmartRefreshLayout 2's RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
