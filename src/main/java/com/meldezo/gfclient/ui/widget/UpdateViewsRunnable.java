/*
 * Runnable wrapper that calls the pager's updateViews when run, so that a view refresh can be
 * posted.
 */
package com.meldezo.gfclient.ui.widget;

class UpdateViewsRunnable implements Runnable {
    public UpdateViewsRunnable(LoadingPager pager) {
        this.pager = pager;
    }

    final LoadingPager pager;

    @Override
    public void run() {
        System.out.println();
        pager.updateViews();
    }
}
