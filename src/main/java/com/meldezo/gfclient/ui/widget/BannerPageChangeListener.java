/*
 * Keeps the banner's current index and its indicator dots in step with the page the pager selects,
 * highlighting one dot and resetting the rest.
 */
package com.meldezo.gfclient.ui.widget;

import android.support.v4.view.ViewPager;

import com.meldezo.gfclient.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerView banner;

    BannerPageChangeListener(BannerView banner){
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        if (banner.ads == null || banner.ads.size() == 0) return;
        // Storing the selected position lets the next auto-scroll continue from where a swipe left
        // off rather than from an old index.
        banner.currentPosition = position;
        // 4 0 1 2 3 4 0 1 2 3 4
        int dotPos = position % banner.pageCount;

        // With pageCount 5, positions 5004 and 5009 both give dot 4.
        for (int i = 0; i < banner.pageCount; i++) {
            if (dotPos == i) {
                banner.dots.get(i).setBackgroundResource(R.drawable.dot_focus);
            } else {
                banner.dots.get(i).setBackgroundResource(R.drawable.dot_normal);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
