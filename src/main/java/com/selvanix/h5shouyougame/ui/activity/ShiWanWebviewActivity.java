package com.selvanix.h5shouyougame.ui.activity;

/**
 * 试玩：平台的试玩网页（"url"，带用户 token）
 */
public class ShiWanWebviewActivity extends WebViewActivity {
}
