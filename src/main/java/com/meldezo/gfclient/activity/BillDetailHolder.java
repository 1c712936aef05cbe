package com.meldezo.gfclient.activity;

import android.widget.TextView;

/**
 * Holds the text views of one bill detail row, including the remark.
 */
class BillDetailHolder {

	final MemberCardBillActivity activity;

	TextView dateText;

	TextView nameText;

	TextView amountText;

	TextView statusText;
	
	TextView remarkText;

	BillDetailHolder(final MemberCardBillActivity activity) {
		this.activity = activity;
	}
}
