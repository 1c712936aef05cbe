/*
 * Runnable that calls continueCountdown on the register screen when run.
 */
package com.meldezo.gfclient.activity;

class RegisterContinueCountdownTask implements Runnable {
	final RegistActivity activity;

	RegisterContinueCountdownTask(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.continueCountdown();
	}
}
