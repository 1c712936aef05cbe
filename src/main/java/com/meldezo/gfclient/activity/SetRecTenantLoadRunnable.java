/*
 * Sets the activity's load page to state 0 before calling loadTenants, so the page state changes
 * before the load begins.
 */
package com.meldezo.gfclient.activity;

class SetRecTenantLoadRunnable implements Runnable {
    final SetRecTenantLoadClickListener listener;

    SetRecTenantLoadRunnable(SetRecTenantLoadClickListener listener) {
        super();
        this.listener = listener;
    }
    
    public void run() {
        listener.activity.loadPage.setCurrentPage(0);
        listener.activity.loadTenants();
    }
}
