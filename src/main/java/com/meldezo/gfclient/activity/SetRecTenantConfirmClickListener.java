package com.meldezo.gfclient.activity;

import android.view.View;

class SetRecTenantConfirmClickListener implements View.OnClickListener {
    final SetRecTenantActivity activity;

    SetRecTenantConfirmClickListener(SetRecTenantActivity setrectenantactivity) {
        super();
        activity = setrectenantactivity;
    }

    /**
     * The click submits the current selection rather than discarding it.
     */
    public void onClick(View view) {
        activity.submitSelection();
    }
}
