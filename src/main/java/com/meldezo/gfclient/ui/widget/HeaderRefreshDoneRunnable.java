/*
 * Completion step that PullDownHeader.startRefresh hands to the refresh listener. When run, it
 * first runs the wrapped callback, then stamps the current time into the header, hides the
 * progress bar and calls onRefreshDone.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

import java.util.Date;

class HeaderRefreshDoneRunnable implements Runnable{
    final PullDownHeader header;
    private final Runnable callback;

    HeaderRefreshDoneRunnable(PullDownHeader header, Runnable callback){
        this.header = header;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
        // 设置更新时间
        header.timeText.setText("最后更新时间:" + header.dateFormat.format(new Date()));
        header.progressBar.setVisibility(View.INVISIBLE);
        header.onRefreshDone();
    }
}
