package com.meldezo.gfclient.activity;

class RegisterResetTask implements Runnable {
	final RegistActivity activity;

	RegisterResetTask(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startCountdown();
	}
}
