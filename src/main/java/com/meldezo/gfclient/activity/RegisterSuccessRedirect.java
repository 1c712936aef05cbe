/*
 * Runs on the UI thread after a successful login. It starts the home screen and finishes the
 * registration screen so Back cannot return to it, then applies the slide-in transition.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.util.AppUtils;

class RegisterSuccessRedirect implements Runnable {
	final RegisterLoginCallback callback;

	RegisterSuccessRedirect(RegisterLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.startActivity(new Intent(callback.activity, HomeActivity.class));
		callback.activity.finish();
		AppUtils.applySlideInTransition(callback.activity);
	}
}
