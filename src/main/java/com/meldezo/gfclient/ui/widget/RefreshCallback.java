/*
 * Hooks for a refreshing list: one for pull-down refresh and one for loading more.
 */
package com.meldezo.gfclient.ui.widget;

public interface RefreshCallback {

    // 加载刷新数据时调用
    void onRefresh();

    // 加载更多数据时调用
    void onLoadMore();
}
