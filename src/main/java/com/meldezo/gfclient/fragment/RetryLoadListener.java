/*
 * Retry handler for the no-network page: it switches the load page to state 0 and then starts the
 * first employee load again.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class RetryLoadListener implements View.OnClickListener{
	final EmployeeSelectFragment fragment;

	RetryLoadListener(EmployeeSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadPage.setCurrentPage(0);
		fragment.loadEmployees();
	}

}
