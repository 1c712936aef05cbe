/*
 * Sets the DragListView header's top padding on the UI thread; SmoothScrollTask posts one of these
 * for each animation tick.
 */
package com.meldezo.gfclient.ui.widget;

class PaddingUpdater implements Runnable {
    private final int padding;

    public PaddingUpdater(SmoothScrollTask task, int padding) {
        this.task = task;
        this.padding = padding;
    }

    final SmoothScrollTask task;

    @Override
    public void run() {
        task.owner.headerView.setPadding(0, padding, 0, 0);
    }
}
