package com.meldezo.gfclient.activity;

import android.view.View;

/**
 * Clicks handled here change nothing in the activity or its views.
 */
class SetRecTenantNoopClickListener implements View.OnClickListener {
    final SetRecTenantActivity activity;

    SetRecTenantNoopClickListener(SetRecTenantActivity setrectenantactivity) {
        super();
        activity = setrectenantactivity;
    }

    // do nothing
    public void onClick(View view) {
    }
}
