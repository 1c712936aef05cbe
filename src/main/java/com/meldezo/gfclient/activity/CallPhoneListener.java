package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.ui.widget.ItemSelectCallback;

class CallPhoneListener implements ItemSelectCallback {

	final OrderDetailActivity activity;

	CallPhoneListener(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void onSelect(final int index) {
		// Offers a call or a message to activity.phone whichever index is picked.
		final Intent intent = new Intent(activity, CallPhoneActivity.class).putExtra("tphone", activity.phone);
		activity.startActivity(intent);
	}

}
