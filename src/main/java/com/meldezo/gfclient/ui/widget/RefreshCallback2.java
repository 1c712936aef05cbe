package com.meldezo.gfclient.ui.widget;

public abstract interface RefreshCallback2 {
    /**
     * The implementer must run onRefreshDone when finished so the header updates.
     */
    public abstract void onRefresh(Runnable onRefreshDone);

    /**
     * The implementer must run onDone when loading finishes.
     */
    public abstract void onLoadMore(Runnable onDone);

    /**
     * Runs the runnable on the implementer's UI thread.
     */
    public abstract void post(Runnable runnable);
}
