/*
 * Detects a tap on one banner page and passes that page's ad to the banner's click listener. A
 * press counts as a tap only if the finger lifts at the same whole-pixel x where it went down,
 * within 500 ms.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meldezo.gfclient.domain.AdBean;

class BannerTouchListener implements View.OnTouchListener{

    final BannerAdapter adapter;
    private long downTime;
    private int downX;
    private final AdBean ad;

    BannerTouchListener(BannerAdapter adapter,AdBean ad){
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    int upX = (int) event.getX();
                    long upTime = System.currentTimeMillis();
                    // Both x values are truncated to whole pixels, so a horizontal move that
                    // crosses a pixel boundary is not treated as a tap.
                    if(downX == upX){
                        long t = upTime - downTime;
                        if(t<500){
                            if (adapter.banner.clickListener != null) {
                                adapter.banner.clickListener.onAdClick(ad);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }

        // Returning true consumes every event this listener receives on the page.
        return true;
    }
}
