/*
 * Sets the search activity's isReady flag to true when run; nothing here sets it back.
 */
package com.meldezo.gfclient.activity;

class SearchPlaceReadyRunnable implements Runnable {
    final SearchPlaceActivity activity;

    SearchPlaceReadyRunnable(SearchPlaceActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        activity.isReady = true;
    }
}
