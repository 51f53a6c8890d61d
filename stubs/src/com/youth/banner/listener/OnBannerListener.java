// Stand-in for youth Banner 1.4's OnBannerListener (not served): a click on a page, with the page's position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
