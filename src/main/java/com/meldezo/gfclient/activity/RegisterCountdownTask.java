/*
 * Runnable that calls startCountdown on the register screen when run.
 */
package com.meldezo.gfclient.activity;

class RegisterCountdownTask implements Runnable {
	final RegistActivity activity;

	RegisterCountdownTask(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startCountdown();
	}
}
