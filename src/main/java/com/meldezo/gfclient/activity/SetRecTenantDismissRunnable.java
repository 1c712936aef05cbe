/*
 * Closes the progress dialog and shows no message; the submit task posts it when the request
 * throws an ErrorException.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class SetRecTenantDismissRunnable implements Runnable {
    final SetRecTenantSubmitRunnable task;

    SetRecTenantDismissRunnable(SetRecTenantSubmitRunnable task) {
        super();
        this.task = task;
    }

    public void run() {
        AppUtils.dismissProgressDialog();
    }
}
