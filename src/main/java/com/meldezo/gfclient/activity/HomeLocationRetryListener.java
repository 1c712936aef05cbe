/*
 * Retry click handler: switches loadPage back to page 0 before asking the home activity to check
 * the location again.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class HomeLocationRetryListener implements OnClickListener {
    final HomeActivity owner;

    HomeLocationRetryListener(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadPage.setCurrentPage(0);
        owner.checkLocation();
    }
}
