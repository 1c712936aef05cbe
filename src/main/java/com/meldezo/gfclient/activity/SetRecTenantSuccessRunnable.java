/*
 * After a successful submit, closes the progress dialog first and then calls the activity's
 * saveSelectedTenant.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class SetRecTenantSuccessRunnable implements Runnable {
    final SetRecTenantSubmitRunnable task;

    SetRecTenantSuccessRunnable(SetRecTenantSubmitRunnable task) {
        super();
        this.task = task;
    }

    public void run() {
        AppUtils.dismissProgressDialog();
        task.activity.saveSelectedTenant();
    }
}
