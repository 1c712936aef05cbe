/*
 * Retry action for MineFragment's error page: sets page 0 and starts the user info load again,
 * which rechecks the network.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class MineRetryClickListener implements OnClickListener {
	final MineFragment fragment;

	MineRetryClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.loadPage.setCurrentPage(0);
		fragment.refreshUserInfo();
	}
}
