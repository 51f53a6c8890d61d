package com.selvanix.h5shouyougame.ui.activity;

/**
 * 小号交易：平台的交易网页（"url"）
 */
public class SmallAccountTransactionActivity extends WebViewActivity {
}
