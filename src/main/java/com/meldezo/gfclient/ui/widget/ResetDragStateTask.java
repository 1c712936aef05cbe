/*
 * Runnable that returns the drag list view's header to its normal state when it runs.
 */
package com.meldezo.gfclient.ui.widget;

class ResetDragStateTask implements  Runnable{
    final DragListView listView;

    ResetDragStateTask(DragListView listView){
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.setHeaderState(HeaderState.LV_NORMAL);
    }
}
