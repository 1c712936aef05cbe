package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginCallback;

/**
 * A signed-in user goes on to home and the login screen closes. Failures were already shown as
 * toasts by the login task, and the screen stays.
 */
class LoginResultCallback implements LoginCallback {
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UserInfo user) {
		AppUtils.runOnUiThread(new Runnable() {
			public void run() {
				activity.startActivity(new Intent(activity, HomeActivity.class));
				activity.finish();
			}
		});
	}

	@Override
	public void onError() {
	}

	@Override
	public void onFailure() {
	}
}
