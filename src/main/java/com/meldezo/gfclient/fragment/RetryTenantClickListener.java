/*
 * Retry action for the tenant screen's error page: sets page 0 and repeats loadData, which checks
 * the network again.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class RetryTenantClickListener implements OnClickListener {
	final HomeTenantFragment fragment;

	RetryTenantClickListener(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.loadPage.setCurrentPage(0);
		fragment.loadData();
	}
}
