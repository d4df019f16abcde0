/*
 * Stand-in for youth Banner's OnBannerListener (com.youth.banner.listener.OnBannerListener), written
 * for this app because the library is not available to the build. The stand-in Banner calls it with
 * the clicked page's index in the list given to setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
