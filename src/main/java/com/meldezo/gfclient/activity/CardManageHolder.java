/*
 * Caches the owner, card name, status, code, balance and creation date views of one member card
 * row for MemberCardManageActivity.
 */
package com.meldezo.gfclient.activity;

import android.widget.TextView;

class CardManageHolder {

	final MemberCardManageActivity activity;

	TextView ownerNameText;
	
	TextView cardNameText;

	TextView statusText;

	TextView cardCodeText;

	TextView balanceText;
	
	TextView createDateText;

	CardManageHolder(final MemberCardManageActivity activity) {
		this.activity = activity;
	}
}
