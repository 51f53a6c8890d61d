// Stand-in for youth Banner 1.4's Transformer (not served): the page animation the app sets.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> ForegroundToBackground = ForegroundToBackgroundTransformer.class;

    // 离开的页缩小退到后面，进来的页从右边盖上
    public static class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float width = page.getWidth();
            float scale = position > 0 ? 1f : Math.max(Math.abs(1f + position), 0.5f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setPivotX(width * 0.5f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setTranslationX(position > 0 ? width * position : -width * position * 0.25f);
        }
    }
}
