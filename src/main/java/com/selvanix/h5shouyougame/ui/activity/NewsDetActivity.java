/*
 * Opens a news detail page by turning the id extra into a url extra for WebViewActivity.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;

import com.selvanix.h5shouyougame.http.HttpCom;

/**
 * 资讯详情：公告、活动、攻略、资讯（"id"）的网页
 */
public class NewsDetActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the parent already sees url. For example, id 12 gives
        // NEWS_DET + "/id/12".
        getIntent().putExtra("url", HttpCom.NEWS_DET + "/id/" + getIntent().getStringExtra("id"));
        super.onCreate(savedInstanceState);
    }
}
