/*
 * Retry listener for the order detail load page. It puts the page back to state 0 and asks the
 * activity to load the order again.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OrderDetailRetryListener implements OnClickListener {

	final OrderDetailLoadTask loadTask;

	OrderDetailRetryListener(final OrderDetailLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	public void onClick(final View v) {
		loadTask.activity.loadPage.setCurrentPage(0);
		loadTask.activity.loadOrder();
	}

}
