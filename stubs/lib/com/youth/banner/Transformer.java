/*
 * Stand-in replacement of the youth Banner 1.x library's Transformer, written from the app's
 * callers: the page animations named by setBannerAnimation.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** The incoming page fades in and grows from 3/4 size behind the outgoing one. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position < 1;
            float scale = behind ? 1 - position / 4 : 1;
            page.setAlpha(behind ? 1 - position : 1);
            page.setTranslationX(behind ? -position * page.getWidth() : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
