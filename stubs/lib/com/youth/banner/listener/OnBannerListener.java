/*
 * Stand-in replacement of the youth Banner 1.x library's OnBannerListener, written from the app's
 * callers: a tap on the banner page at position.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
