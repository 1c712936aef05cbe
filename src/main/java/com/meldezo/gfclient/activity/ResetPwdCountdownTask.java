/*
 * One step of the reset-code countdown. While seconds remain, it disables the button, shows the
 * time left and schedules the next step one second later. At zero, it re-enables the button and
 * resets the counter.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.R;

class ResetPwdCountdownTask implements Runnable {
	final ResetPwdActivity activity;

	ResetPwdCountdownTask(ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdownSeconds > 0) {
			activity.getCodeView.setClickable(false);
			// With countdownSeconds at 60, the button shows 60 followed by the sec_to_retry text,
			// and the next line stores 59.
			activity.getCodeView.setText(activity.countdownSeconds
					+ activity.getResources().getString(R.string.sec_to_retry));
			activity.countdownSeconds--;
			activity.handler.postDelayed(new ResetPwdCountdownNext(this), 1000L);
		} else {
			activity.getCodeView.setClickable(true);
			activity.getCodeView.setText(activity.getResources().getString(R.string.resend_verify_code));
			// Resetting to 60 here prepares the next countdown; the step that reaches 0 shows the
			// resend text instead of a number.
			activity.countdownSeconds = 60;
		}
	}
}
