package com.meldezo.gfclient.activity;

import android.widget.TextView;

/**
 * Holds the text views of one member card row so that they are looked up only once.
 */
class CardManageHolder {

	final MemberCardManageActivity activity;

	TextView cardNoText;
	
	TextView nameText;

	TextView balanceText;

	TextView dateText;

	TextView statusText;
	
	TextView remarkText;

	CardManageHolder(final MemberCardManageActivity activity) {
		this.activity = activity;
	}
}
