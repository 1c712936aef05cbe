/*
 * Caches the header views of a member card bill (owner, card name, code, status and balance) for
 * MemberCardBillActivity to fill.
 */
package com.meldezo.gfclient.activity;

import android.widget.TextView;

class BillDetailHolder {

	final MemberCardBillActivity activity;

	TextView ownerNameText;

	TextView cardNameText;

	TextView cardCodeText;

	TextView statusText;
	
	TextView balanceText;

	BillDetailHolder(final MemberCardBillActivity activity) {
		this.activity = activity;
	}
}
