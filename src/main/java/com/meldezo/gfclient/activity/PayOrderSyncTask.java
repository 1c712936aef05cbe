/*
 * Starts the activity's payment step and supplies PayOrderRefreshTask as the step that runs
 * afterwards.
 */
package com.meldezo.gfclient.activity;

class PayOrderSyncTask implements Runnable {
	final PayOrderActivity activity;

	PayOrderSyncTask(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runPayment(new PayOrderRefreshTask(this));
	}
}
