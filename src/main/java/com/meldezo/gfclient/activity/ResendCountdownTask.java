/*
 * One tick of the resend countdown: it lowers countdownSeconds by one and hands control back to
 * startCountdown.
 */
package com.meldezo.gfclient.activity;

class ResendCountdownTask implements Runnable {
	final PhoneSettingActivity activity;

	ResendCountdownTask(PhoneSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdownSeconds--;
		activity.startCountdown();
	}
}
