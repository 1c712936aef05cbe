/*
 * Returns the load-more footer to its idle look: hides the loading indicator and footer text,
 * shows the load-more button, and clears loadingMore.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class ResetFooterRunnable implements Runnable {
    public ResetFooterRunnable(MyRefreshListView listView) {
        this.listView = listView;
    }

    final MyRefreshListView listView;

    @Override
    public void run() {
        listView.loadingIndicator.setVisibility(View.INVISIBLE);
        listView.loadMoreButton.setVisibility(View.VISIBLE);
        listView.footerText.setVisibility(View.INVISIBLE);
        listView.loadingMore = false;
    }
}
