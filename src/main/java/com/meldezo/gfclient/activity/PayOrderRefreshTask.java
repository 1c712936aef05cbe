/*
 * Continuation that PayOrderSyncTask hands to runPayment; once run, it opens the order detail.
 */
package com.meldezo.gfclient.activity;

class PayOrderRefreshTask implements Runnable {
	final PayOrderSyncTask task;

	PayOrderRefreshTask(PayOrderSyncTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.goToOrderDetail();
	}
}
