package com.meldezo.gfclient.ui.widget;

/**
 * Redraws the pager from its current state without starting a load.
 */
class ReloadRunnable implements Runnable {
    public ReloadRunnable(LoadingPager pager) {
        this.pager = pager;
    }

    final LoadingPager pager;

    @Override
    public void run() {
        System.out.println();
        pager.updateViews();
    }
}
