/*
 * Puts both the header and the footer of a DragListView back to LV_NORMAL when run.
 */
package com.meldezo.gfclient.ui.widget;

class ResetStatesRunnable implements Runnable {
    public ResetStatesRunnable(DragListView listView) {
        this.listView = listView;
    }

    final DragListView listView;

    @Override
    public void run() {
        listView.setHeaderState(HeaderState.LV_NORMAL);
        listView.setFooterState(FooterState.LV_NORMAL);
    }
}
