/*
 * Advances the banner's page index by one, then posts a message whose handler shows that page.
 */
package com.meldezo.gfclient.ui.widget;

class AutoScrollTask implements Runnable{
    final BannerView banner;

    AutoScrollTask(BannerView banner){
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.currentPosition+=1;
        banner.handler.obtainMessage().sendToTarget();
    }
}
