package com.meldezo.gfclient.activity;

class RegisterCheckCallback implements Runnable {
	final RegisterCheckTask task;
	private final String result;

	RegisterCheckCallback(RegisterCheckTask task, String result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		task.activity.onSendCodeSuccess(result);
	}
}
