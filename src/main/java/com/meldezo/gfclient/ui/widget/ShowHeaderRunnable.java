/*
 * Sets the footer state to 16, then has RefreshFooter run HeaderRefreshRunnable, which sets the
 * state to 1. It runs at once when refreshListener is null and is posted otherwise.
 */
package com.meldezo.gfclient.ui.widget;

class ShowHeaderRunnable implements Runnable {
    final MyRefreshListView listView;

    public ShowHeaderRunnable(MyRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.footer.state = 16;
        listView.footer.runOrPost(new HeaderRefreshRunnable(this));
    }

}
