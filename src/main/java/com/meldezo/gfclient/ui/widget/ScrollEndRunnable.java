/*
 * Completion callback for the scroll that DelayedScrollRunnable starts; it tells the list that the
 * scroll back has finished.
 */
package com.meldezo.gfclient.ui.widget;

class ScrollEndRunnable implements Runnable {
    public ScrollEndRunnable(DelayedScrollRunnable parent) {
        this.parent = parent;
    }

    final DelayedScrollRunnable parent;

    @Override
    public void run() {
        parent.listView.onScrollBackFinished();
    }
}
