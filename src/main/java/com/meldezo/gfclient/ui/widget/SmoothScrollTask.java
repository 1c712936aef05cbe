/*
 * Timer-driven step animation of the DragListView header's padding. Each run moves paddingY one
 * step towards end and posts the new value to the UI thread through PaddingUpdater. On reaching or
 * passing end, it posts end exactly, cancels itself and posts onFinish.
 */
package com.meldezo.gfclient.ui.widget;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

import java.util.TimerTask;

class SmoothScrollTask extends TimerTask {

    private final int begin;

    private final boolean upward;

    private final int end;

    private final Runnable onFinish;

    final DragListView owner;

    int step;

    int paddingY;

    boolean isEnd;

    SmoothScrollTask(DragListView owner, final int velocity, int begin, boolean upward, int end,
            Runnable onFinish) {
        this.owner = owner;
        this.begin = begin;
        this.upward = upward;
        this.end = end;
        this.onFinish = onFinish;
        // Integer step per tick: headerHeight 80 and velocity 1 give 2 px, so moving from -80 to 0
        // takes 40 ticks.
        this.step = owner.headerHeight * velocity / 40;
        paddingY = begin;
        isEnd = false;
    }

    private void postPadding(int y) {
        AppUtils.runOnUiThread(new PaddingUpdater(this, y));
    }

    @Override
    public void run() {
        Logger.log("planck", "isEnd:" + isEnd);
        // Stops any run that still arrives after the final step.
        if (isEnd) {
            return;
        }
        paddingY += upward ? +step : -step;
        Logger.log("planck", "paddingY:" + paddingY + ",begin:" + begin + ",end:" + end);
        if ((upward && paddingY < end) || (!upward && paddingY > end)) {
            postPadding(paddingY);
        } else {
            postPadding(end);
            cancel();
            isEnd = true;
            AppUtils.runOnUiThread(onFinish);
        }
    }

}
