/*
 * After each edit, writes the text's length over 500 into the activity's hint text. The two
 * earlier callbacks do nothing.
 */
package com.meldezo.gfclient.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 500 characters the message uses.
 */
class MessageTextWatcher implements TextWatcher {
	final LeaveMsgActivity activity;

	MessageTextWatcher(LeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Counts the whole text, so typing "hello" shows "5/500".
		activity.hintText.setText(s.length() + "/500");
	}
}
