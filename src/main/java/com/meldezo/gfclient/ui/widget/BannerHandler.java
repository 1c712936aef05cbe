/*
 * Runs the auto-scroll message on the handler's looper, moves the pager to the banner's current
 * index and schedules the next scroll.
 */
package com.meldezo.gfclient.ui.widget;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final BannerView banner;

    BannerHandler(BannerView banner){

        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        banner.setCurrentItem(banner.currentPosition);
        banner.startAutoScroll();
    }
}
