/*
 * Registers a new account with the given username and password. On success, it toasts, saves the
 * username and an sptime value of "60" in preferences, and starts the automatic login.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class RegisterTask implements Runnable {
	final RegistActivity activity;
	private final String password;
	private final String username;

	RegisterTask(RegistActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			HttpApi.loadResult(ApiUrls.getRegistUrl(username, password));
			AppUtils.showToast("注册成功");
			// Each value is put and committed on its own line, so the two preferences are written
			// in separate commits.
			BaseApplication.getPreferencesEditor().putString("username", username).commit();
			BaseApplication.getPreferencesEditor().putString("sptime", "60").commit();
			// Login starts only after the server accepted the registration; a ReasonException or
			// ErrorException toasts and stops before this.
			activity.loginAfterRegister(username, password);
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		} finally {
			// finally closes the dialog on every path, including exceptions that neither catch
			// handles.
			AppUtils.dismissProgressDialog();
		}
	}
}
