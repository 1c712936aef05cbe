/*
 * Calls the pager's createDataSource on the running thread, then posts the resulting PageState to
 * the UI thread through ShowStateRunnable.
 */
package com.meldezo.gfclient.ui.widget;

import com.meldezo.gfclient.util.AppUtils;

class LoadDataRunnable implements Runnable {
    public LoadDataRunnable(LoadingPager pager) {
        this.pager = pager;
    }

    final LoadingPager pager;

    @Override
    public void run() {
        PageState state = pager.createDataSource();
        AppUtils.runOnUiThread(new ShowStateRunnable(this, state));
    }
}
