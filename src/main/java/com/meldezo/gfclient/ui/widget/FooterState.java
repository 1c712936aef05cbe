package com.meldezo.gfclient.ui.widget;

/**
 * Footer状态
 *
 */
enum FooterState {
    /**
     * LV_NORMAL is the state the footer returns to after a reset.
     */
    LV_NORMAL, // 普通
    LV_LOADING, // 正在加载
    LV_OVER, // 加载完毕
    LV_NOMORE // 没有更多加载
}
