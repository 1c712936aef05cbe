/*
 * Receives refresh and load-more requests from a PullToRefreshLayout.
 */
package com.meldezo.gfclient.ui.widget;

public interface PullRefreshListener {
    void onRefresh(PullToRefreshLayout layout);

    void onLoadMore(PullToRefreshLayout layout);
}
