/*
 * Second step after ShowHeaderRunnable: it hides the footer view and sets the footer's state to 1.
 */
package com.meldezo.gfclient.ui.widget;

class HeaderRefreshRunnable implements Runnable {
    public HeaderRefreshRunnable(ShowHeaderRunnable parent) {
        this.parent = parent;
    }

    final ShowHeaderRunnable parent;

    @Override
    public void run() {
        parent.listView.footer.hide();
        parent.listView.footer.state = 1;
    }
}
