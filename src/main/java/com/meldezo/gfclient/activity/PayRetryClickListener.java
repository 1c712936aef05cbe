/*
 * Click handler for both the empty and retry states of the money load.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class PayRetryClickListener implements View.OnClickListener {
	final PayMoneyLoadTask task;

	PayRetryClickListener(PayMoneyLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		// Page 0 is set before the reload starts, so the retry state is replaced at once.
		task.activity.loadPage.setCurrentPage(0);
		task.activity.loadMoneyInfo();
	}
}
