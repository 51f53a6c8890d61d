/*
 * WebViewActivity whose page URL is a fixed base with the signed-in user's token appended.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;

import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;

/**
 * 小号回收：平台的小号回收网页（带用户 token）
 */
public class SmallAccountRecoveryActivity extends WebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the "url" extra already exists when the parent's onCreate
        // runs. If getUser() returned null, reading token would throw.
        getIntent().putExtra("url", HttpCom.SMALL_ACCOUNT_RECOVERY + SQLiteDbHelper.getUser().token);
        super.onCreate(savedInstanceState);
    }
}
