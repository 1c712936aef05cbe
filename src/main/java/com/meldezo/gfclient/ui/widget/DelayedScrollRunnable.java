/*
 * Asks DragListView.smoothScroll to bring the header back to -headerHeight; when that scroll ends,
 * ScrollEndRunnable calls onScrollBackFinished. It also logs the milliseconds elapsed since
 * startTime.
 */
package com.meldezo.gfclient.ui.widget;

import com.meldezo.gfclient.util.Logger;

class DelayedScrollRunnable implements Runnable {

    private final long startTime;

    public DelayedScrollRunnable(DragListView listView, long startTime) {
        this.listView = listView;
        this.startTime = startTime;
    }

    final DragListView listView;

    @Override
    public void run() {

        // 滚回到正常位置
        listView.smoothScroll(0, -listView.headerHeight, 1, new ScrollEndRunnable(this));

        Logger.log("planck", "delay:" + (System.currentTimeMillis() - startTime));
    }
}
