/*
 * Click listener that simply finishes the tenant activity, setting no result and overriding no
 * transition.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TenantFinishClickListener implements OnClickListener {
	final TenantActivity owner;

    TenantFinishClickListener(final TenantActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
		owner.finish();
	}
}
