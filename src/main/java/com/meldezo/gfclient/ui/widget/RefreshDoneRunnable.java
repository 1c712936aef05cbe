/*
 * Shows the 刷新完成 tip and the time view on the DragListView header. The icon and progress views end
 * up GONE, because the later GONE calls override the earlier visibility changes.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class RefreshDoneRunnable implements Runnable {
    public RefreshDoneRunnable(DragListView listView) {
        this.listView = listView;
    }

    final DragListView listView;

    @Override
    public void run() {
        listView.headerTipText.setText("刷新完成");
        listView.headerIconView.setVisibility(View.VISIBLE);
        listView.headerProgressView.setVisibility(View.INVISIBLE);
        listView.headerTimeView.setVisibility(View.VISIBLE);

        // 隐藏刷新指示
        listView.headerProgressView.setVisibility(View.GONE);
        listView.headerIconView.setVisibility(View.GONE);
    }
}
