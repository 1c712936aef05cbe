package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.net.Uri;

import com.meldezo.gfclient.ui.widget.ItemSelectCallback;

class CallPhoneListener implements ItemSelectCallback {

	final OrderDetailActivity activity;

	CallPhoneListener(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void onSelect(final int index) {
		// Calls activity.phone whichever index is picked. ACTION_CALL dials at once and needs the
		// CALL_PHONE permission.
		final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.phone));
		activity.startActivity(intent);
	}

}
