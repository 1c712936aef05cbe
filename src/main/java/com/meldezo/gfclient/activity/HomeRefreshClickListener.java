/*
 * Click handler for the refresh control that just asks the home activity to run checkLocation
 * again, leaving loadPage unchanged.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class HomeRefreshClickListener implements OnClickListener {
    final HomeActivity owner;

    HomeRefreshClickListener(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.checkLocation();
    }
}
