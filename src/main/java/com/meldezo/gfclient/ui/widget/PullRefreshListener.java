package com.meldezo.gfclient.ui.widget;

public interface PullRefreshListener {
    /**
     * Called with the layout that was pulled.
     */
    public void onRefresh(PullToRefreshLayout layout);

    public void onLoadMore(PullToRefreshLayout layout);
}
