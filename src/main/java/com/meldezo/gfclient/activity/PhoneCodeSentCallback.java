/*
 * Runs on the UI thread after a code was sent. It resets the countdown to 60 seconds, starts it
 * and closes the progress dialog.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class PhoneCodeSentCallback implements Runnable {
	final PhoneCodeRequestTask task;

	PhoneCodeSentCallback(PhoneCodeRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.countdownSeconds = 60;
		task.activity.startCountdown();
		AppUtils.dismissProgressDialog();
	}
}
