/*
 * Handles a load click by posting SetRecTenantLoadRunnable to the UI thread, which resets the load
 * page to state 0 and then calls loadTenants.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

import com.meldezo.gfclient.util.AppUtils;

class SetRecTenantLoadClickListener implements View.OnClickListener {
    final SetRecTenantActivity activity;

    SetRecTenantLoadClickListener(SetRecTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        AppUtils.runOnUiThread(new SetRecTenantLoadRunnable(this));
    }
}
