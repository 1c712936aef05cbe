/*
 * Back button handler that routes through onBackPressed, so the activity's own back handling,
 * including any override, applies.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TenantItemBackClickListener implements OnClickListener {
    final TenantItemInfoActivity owner;

    TenantItemBackClickListener(final TenantItemInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
