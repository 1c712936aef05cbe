/*
 * Receives the outcome of the automatic login after registration. Success moves to the home screen
 * via the UI thread. Failure and error both open the login screen prefilled with the new username
 * and password.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginCallback;

class RegisterLoginCallback implements LoginCallback {
	final RegistActivity activity;
	private final String password;
	private final String username;

	RegisterLoginCallback(RegistActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onSuccess(UserInfo result) {
		// The returned UserInfo is not read; only the fact of success matters here.
		AppUtils.runOnUiThread(new RegisterSuccessRedirect(this));
	}

	@Override
	public void onFailure() {
		LoginActivity.startFromRegister(activity, username, password);
	}

	@Override
	public void onError() {
		LoginActivity.startFromRegister(activity, username, password);
	}
}
