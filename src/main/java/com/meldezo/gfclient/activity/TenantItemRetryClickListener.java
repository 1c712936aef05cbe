/*
 * Empty-action handler attached by TenantItemRetryTask: reaches the item activity through two
 * owners, resets loadPage to page 0 and reloads.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TenantItemRetryClickListener implements OnClickListener {
	final TenantItemRetryTask owner;

    TenantItemRetryClickListener(final TenantItemRetryTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
		owner.owner.owner.loadPage.setCurrentPage(0);
		owner.owner.owner.loadData();
	}
}
