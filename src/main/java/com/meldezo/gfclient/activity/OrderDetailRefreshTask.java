/*
 * Wraps the activity's order reload in a Runnable so it can be posted or scheduled for later.
 */
package com.meldezo.gfclient.activity;

class OrderDetailRefreshTask implements Runnable {
	final OrderDetailActivity activity;

	OrderDetailRefreshTask(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadOrder();
	}
}
