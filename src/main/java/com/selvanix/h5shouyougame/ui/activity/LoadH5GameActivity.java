package com.selvanix.h5shouyougame.ui.activity;

/**
 * H5游戏：在 X5 网页里打开游戏链接（"url"，调用方已判断登录）
 */
public class LoadH5GameActivity extends WebViewActivity {
}
