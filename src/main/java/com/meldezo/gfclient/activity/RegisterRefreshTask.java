package com.meldezo.gfclient.activity;

class RegisterRefreshTask implements Runnable {
	final RegistActivity activity;

	RegisterRefreshTask(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.continueCountdown();
	}
}
