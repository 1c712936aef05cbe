/*
 * Retries on click by calling loadTenants on the activity, which it reaches through the error
 * runnable and that runnable's fetcher.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SetRecTenantRetryClickListener implements View.OnClickListener {
    final SetRecTenantErrorRunnable task;

    SetRecTenantRetryClickListener(SetRecTenantErrorRunnable task) {
        super();
        this.task = task;
    }

    public void onClick(View view) {
        task.fetcher.activity.loadTenants();
    }
}
