/*
 * Click handler that resets loadPage to page 0 and starts loading the item data again on the item
 * activity.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TenantItemReloadClickListener implements OnClickListener {
	final TenantItemInfoActivity owner;

    TenantItemReloadClickListener(final TenantItemInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
		owner.loadPage.setCurrentPage(0);
		owner.loadData();
	}
}
