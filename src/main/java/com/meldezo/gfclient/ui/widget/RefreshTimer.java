/*
 * Schedules a repeating task on a java.util.Timer that posts to the given handler once per period;
 * at most one task is live at a time.
 */
package com.meldezo.gfclient.ui.widget;

import android.os.Handler;

import java.util.Timer;

class RefreshTimer{
    private Handler handler;
    private Timer timer;
    private RefreshTimerTask task;
    final PullToRefreshLayout layout;

    public RefreshTimer(PullToRefreshLayout layout, Handler handler) {
        this.layout = layout;
        this.handler = handler;
        timer = new Timer();
    }

    public void startTimer(long time) {
        // Any running task is cancelled first, so restarting changes the period without doubling
        // the ticks. The first tick fires at once.
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new RefreshTimerTask(this, handler);
        timer.schedule(task, 0, time);
    }

    public void stopTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
