package com.meldezo.gfclient.ui.widget;

/**
 * Header状态
 */
enum HeaderState {
    /**
     * LV_NORMAL is the state restored by ResetStatesRunnable.
     */
    LV_NORMAL, // 普通
    LV_PULL_REFRESH, // 下拉刷新
    LV_RELEASE_REFRESH, // 松开刷新
    LV_LOADING, // 正在加载
}
