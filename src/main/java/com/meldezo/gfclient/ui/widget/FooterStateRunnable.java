/*
 * Maps an integer code to footer states when run: 0 sets LV_NOMORE, 1 passes through LV_OVER and
 * ends at LV_NORMAL, and any other value sets LV_NORMAL.
 */
package com.meldezo.gfclient.ui.widget;

class FooterStateRunnable implements Runnable {
    final DragListView listView;

    private final int stateCode;

    public FooterStateRunnable(DragListView listView, int state) {
        this.listView = listView;
        stateCode = state;
    }

    @Override
    public void run() {
        if (stateCode == 0) {
            listView.setFooterState(FooterState.LV_NOMORE);
        } else if (stateCode == 1) {
            listView.setFooterState(FooterState.LV_OVER);
            listView.setFooterState(FooterState.LV_NORMAL);
        } else {
            listView.setFooterState(FooterState.LV_NORMAL);
        }
    }
}
