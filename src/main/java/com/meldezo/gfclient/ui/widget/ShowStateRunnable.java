/*
 * Stores a load result's code (3, 4 or 5) in the pager's state and refreshes its views;
 * LoadDataRunnable posts this to the UI thread.
 */
package com.meldezo.gfclient.ui.widget;

class ShowStateRunnable implements Runnable {
    public ShowStateRunnable(LoadDataRunnable loader, PageState state) {
        this.loader = loader;
        this.state = state;
    }

    final LoadDataRunnable loader;

    private final PageState state;

    @Override
    public void run() {
        loader.pager.state = state.getCode();
        loader.pager.updateViews();
    }
}
