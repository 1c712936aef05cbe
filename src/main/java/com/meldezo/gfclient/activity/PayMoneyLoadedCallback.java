/*
 * Runs on the UI thread after PayMoneyLoadTask succeeds. It fills the money fields from moneyInfo,
 * then sets the load page to -1.
 */
package com.meldezo.gfclient.activity;

class PayMoneyLoadedCallback implements Runnable {
	final PayMoneyLoadTask task;

	PayMoneyLoadedCallback(PayMoneyLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.fillMoneyInfo();
		task.activity.loadPage.setCurrentPage(-1);
	}
}
