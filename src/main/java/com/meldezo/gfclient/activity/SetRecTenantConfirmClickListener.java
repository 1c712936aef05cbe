/*
 * Forwards a click on the confirm control to SetRecTenantActivity.submitSelection and ignores the
 * clicked view.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SetRecTenantConfirmClickListener implements View.OnClickListener {
    final SetRecTenantActivity activity;

    SetRecTenantConfirmClickListener(SetRecTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.submitSelection();
    }
}
