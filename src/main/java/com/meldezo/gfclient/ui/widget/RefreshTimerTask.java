/*
 * A timer task that runs on the Timer's own thread. Each run sends an empty message, so the tick's
 * work happens on the handler's thread.
 */
package com.meldezo.gfclient.ui.widget;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask{
    private Handler handler;
    final RefreshTimer owner;

    public RefreshTimerTask(RefreshTimer owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();
        msg.sendToTarget();
    }
}
