/*
 * Gets the input method service from the activity and asks it to hide the keyboard of the clicked
 * view's window.
 */
package com.meldezo.gfclient.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on the login screen's background closes the soft keyboard.
 */
class LoginRootClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginRootClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 hide the keyboard however it was opened.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
