/*
 * Carries the code request's server message and, when run, passes it to the register screen's
 * onSendCodeSuccess.
 */
package com.meldezo.gfclient.activity;

class RegisterCodeCallback implements Runnable {
	final RegisterCodeTask task;
	private final String result;

	RegisterCodeCallback(RegisterCodeTask task, String result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		task.activity.onSendCodeSuccess(result);
	}
}
