/*
 * Runnable that logs a message and then asks the drag list view to refresh, for posting to run
 * later.
 */
package com.meldezo.gfclient.ui.widget;

import com.meldezo.gfclient.util.Logger;

class RefreshTask implements Runnable{
    final DragListView listView;

    RefreshTask(DragListView listView){
        this.listView = listView;
    }

    @Override
    public void run() {
        Logger.log("planck","...........refresh");
        listView.refresh();
    }
}
