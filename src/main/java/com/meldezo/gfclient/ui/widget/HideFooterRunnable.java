package com.meldezo.gfclient.ui.widget;

class HideFooterRunnable implements Runnable {

    final MyRefreshListView listView;

    public HideFooterRunnable(MyRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // Sets state 2, the same value RefreshFooter.init starts with, before hiding.
        listView.footer.state = 2;
        listView.footer.hide();
    }

}
