/*
 * Caches the date, name, amount and balance views of one bill row for MemberCardBillActivity to
 * fill.
 */
package com.meldezo.gfclient.activity;

import android.widget.TextView;

class BillItemHolder {

	final MemberCardBillActivity activity;

	TextView dateText;

	TextView nameText;

	TextView amountText;

	TextView balanceText;

	BillItemHolder(final MemberCardBillActivity activity) {
		this.activity = activity;
	}
}
