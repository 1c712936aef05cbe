package com.meldezo.gfclient.ui.widget;

public interface AsyncRefreshCallback {
    /**
     * The implementer must run onRefreshDone when finished so the header updates.
     */
    void onRefresh(Runnable onRefreshDone);

    /**
     * The implementer must run onDone when loading finishes.
     */
    void onLoadMore(Runnable onDone);

    /**
     * Runs the runnable on the implementer's UI thread.
     */
    void post(Runnable runnable);
}
