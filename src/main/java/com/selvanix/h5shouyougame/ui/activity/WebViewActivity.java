/*
 * Hosts a Tencent smtt WebView that loads the page URL passed in the launching Intent, with an
 * optional back button that closes the activity. onCreate reads the extras and binds views;
 * WebViewSetting then configures the settings, installs ViewClient and exposes a JsInterface to
 * page scripts, and only after that loads the URL. Page scripts can close the activity, start a
 * sign request whose outcome is pushed back to the page through signCallback, post bus events for
 * the shop, or open the invite screen. ViewClient hands two payment URL schemes to outside apps
 * and dismisses the shared loading dialog when a load finishes or fails.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class WebViewActivity extends BaseActivity {
    
    /**
     * These fields have no initializers, yet onCreate reads btnBack straight after
     * ButterKnife.bind, so that call is expected to have assigned both views.
     */
    WebView         txWebview;
    RelativeLayout  btnBack;
   
    private String  url;
    /**
     * Overwritten in onCreate from the show_back extra, which also defaults to true, so the back
     * button shows unless the caller passes false.
     */
    private boolean showBack = true;
    
    @SuppressLint({"NewApi", "AddJavascriptInterface"})
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Kept as given and passed unchanged to loadUrl as the last step of WebViewSetting.
        url = intent.getStringExtra("url");
        showBack = intent.getBooleanExtra("show_back",true);
        if (showBack) {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    finish();
                }
            });
        } else {
            btnBack.setVisibility(View.GONE);
        }
        
        // Must run after the views are bound, since it dereferences txWebview right away.
        WebViewSetting();
        
    }
    
    @Override
    public Resources getResources () {
        // Scales the display metrics so the screen width counts as 360 design units; layouts here
        // size dp values against that width, e.g. 180dp spans half the screen on any device.
        return AdaptScreenUtils.adaptWidth(super.getResources() , 360);
    }
    
    @SuppressLint({"NewApi", "AddJavascriptInterface"})
    private void WebViewSetting () {
        WebSettings setting = txWebview.getSettings();
        // Lets page scripts open new windows without a user gesture.
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        /**设置缓存**/
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setJavaScriptEnabled(true);
        setting.setAllowContentAccess(true);

        // File access is switched off at all three levels, so neither the page nor file: URLs can
        // read local files; content: URLs stay allowed by the line above.
        setting.setAllowFileAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);

        // The app cache goes to the app's private cache directory, and the geolocation database
        // goes to its files directory.
        setting.setAppCachePath(getCacheDir().toString());//设置Application Caches缓存目录
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setGeolocationDatabasePath(getFilesDir().toString());
        setting.setSupportZoom(true); //支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.getUserAgentString();
        // ViewClient handles payment redirects and the loading dialog, while a plain
        // WebChromeClient keeps the default handling for chrome events.
        txWebview.setWebViewClient(new ViewClient());
        txWebview.setWebChromeClient(new WebChromeClient());
        //不显示滚动条
        txWebview.setHorizontalScrollBarEnabled(false);
        txWebview.setVerticalScrollBarEnabled(false);
        //隐藏滚动条
        txWebview.setScrollbarFadingEnabled(true);
        // Gives page scripts a global object under this name; only the @JavascriptInterface
        // methods of JsInterface are callable through it.
        txWebview.addJavascriptInterface(new JsInterface(), "mengchuang");
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Images load automatically only on KitKat and newer; on older releases automatic image
        // loading is off.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            setting.setLoadsImagesAutomatically(true);
        } else {
            setting.setLoadsImagesAutomatically(false);
        }
        // With mixed content never allowed, an https page may not load any http sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 1：不允许混合内容
            setting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        
        // Loading is the last step, so every setting, client and the script bridge are in place
        // before the first request.
        txWebview.loadUrl(url);
    }
    
    /**
     * Calls the page's global signCallback function by loading a javascript: URL; e.g. isSuccess 1
     * builds "javascript:signCallback(1);". Sign passes 1 on success and 0 on error.
     */
    public void signCallback (int isSuccess) {
        txWebview.loadUrl("javascript:signCallback(" + isSuccess + ");");
    }
    
    class JsInterface {
        
        @JavascriptInterface
        public void finish () {
            WebViewActivity.this.finish();
        }
        
        @JavascriptInterface
        public void Sign () {
            // Posts to USER_SIGN, tagged with this bridge object; the response data is read, but
            // the page only learns success or failure through signCallback.
            OkGo.<McResponse<ArrayList>>post(HttpCom.USER_SIGN).tag(this).execute(new JsonCallback<McResponse<ArrayList>>() {
                @Override
                public void onSuccess (Response<McResponse<ArrayList>> response) {
                    ArrayList arrayList = response.body().data;
                    signCallback(1);
                }
                
                @Override
                public void onError (Response<McResponse<ArrayList>> response) {
                    signCallback(0);
                    // The log and toast happen only when an exception is attached; the page is
                    // told of the failure in either case.
                    if (response.getException() != null) {
                        MCLog.e("签到失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }
            });
        }
        
        @JavascriptInterface
        public void goShop () {
            BusUtils.post("GO_SHOP");
            BusUtils.post("CLOSE_JIFEN");
            // This call resolves to JsInterface.finish, which closes the activity after both bus
            // events have been posted.
            finish();
            
        }
        
        /**
         * Opens InviteFriendActivity on top; unlike goShop, it leaves this page open.
         */
        @JavascriptInterface
        public void share () {
            //分享逻辑
            startActivity(new Intent(WebViewActivity.this,InviteFriendActivity.class));
            
        }
    }
    
    class ViewClient extends WebViewClient {
        
        @Override
        public void onPageStarted (WebView view , String url , Bitmap favicon) {
            super.onPageStarted(view , url , favicon);
        }
        
        @Override
        public void onPageFinished (WebView view , String url) {
            super.onPageFinished(view , url);
            // Dismisses the shared loading dialog when a page finishes; onReceivedError does the
            // same, so the dialog does not stay up after a failed load.
            MCUtils.DissLoadDialog();
        }
        
        @Override
        public void onReceivedError (WebView view , int errorCode , String description , String failingUrl) {
            super.onReceivedError(view , errorCode , description , failingUrl);
            MCLog.e("WebView" , "页面加载错误onReceivedError：" + description + "  CODE:" + errorCode + "链接：" + failingUrl);
            MCUtils.DissLoadDialog();
        }
        
        @Override
        public void onReceivedSslError (WebView webView , SslErrorHandler handler , SslError error) {
            // Any certificate error cancels the load instead of proceeding, so a page with a bad
            // certificate is not shown.
            handler.cancel();
        }
        
        @Override
        public boolean shouldOverrideUrlLoading (WebView view , String url) {
            MCLog.e("当前加载链接" , url);
            // Wallet payment URLs go to the system as ACTION_VIEW intents; returning true stops
            // the WebView from trying to load a scheme it cannot render.
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // Reached, for example, when no installed app handles the scheme; the error is
                    // only logged, and true is still returned.
                    Log.e("吊起微信客户端支付异常：" , e.toString());
                }
                return true;
            } else if (url.contains("alipays://platformapi")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("吊起支付宝客户端支付异常：" , e.toString());
                    
                }
                return true;
            } else {
                // All other URLs keep the default handling.
                return super.shouldOverrideUrlLoading(view , url);
            }
        }
    }
    
    
}
