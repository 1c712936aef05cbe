/*
 * Scheduled one second ahead by ResetPwdCountdownTask; calls startCountdown to take the next step.
 */
package com.meldezo.gfclient.activity;

class ResetPwdCountdownNext implements Runnable {
	final ResetPwdCountdownTask task;

	ResetPwdCountdownNext(ResetPwdCountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.startCountdown();
	}
}
