/*
 * Binds the Tencent X5 WebView and the back-button container into WebViewActivity's fields, and
 * nulls both in unbind. No click handling is set up here.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Typed as the X5 SDK's WebView rather than android.webkit.WebView, so the layout must hold
    // that class.
    target.txWebview = finder.findRequiredViewAsType(source, R.id.tx_webview, "field 'txWebview'", WebView.class);
    target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txWebview = null;
    target.btnBack = null;

    this.target = null;
  }
}
