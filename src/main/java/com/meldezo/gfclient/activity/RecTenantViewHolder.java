/*
 * Holds the four child views of one recommended-tenant row so the adapter can bind them without
 * repeated lookups; it also keeps the activity it was given.
 */
package com.meldezo.gfclient.activity;

import android.widget.TextView;

import com.meldezo.gfclient.ui.widget.CircularImageView;

class RecTenantViewHolder {
    TextView address;
    TextView distance;
    TextView name;
    CircularImageView logo;
    final SetRecTenantActivity activity;

    RecTenantViewHolder(SetRecTenantActivity activity) {
        super();
        this.activity = activity;
    }
}
