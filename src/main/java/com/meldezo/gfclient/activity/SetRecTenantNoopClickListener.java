/*
 * Accepts clicks and does nothing with them, so a view it is set on responds to taps with no
 * action.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SetRecTenantNoopClickListener implements View.OnClickListener {
    final SetRecTenantActivity activity;

    SetRecTenantNoopClickListener(SetRecTenantActivity activity) {
        super();
        this.activity = activity;
    }

    // do nothing
    public void onClick(View view) {
    }
}
