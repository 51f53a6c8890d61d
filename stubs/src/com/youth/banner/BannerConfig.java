// Stand-in for youth Banner 1.4's BannerConfig (not served): the indicator style the app sets.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;  // 底部居中的圆点
}
