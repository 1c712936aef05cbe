/*
 * Confirm button of the logout dialog; it asks the hosting HomeActivity to log out, so the
 * fragment must be attached to one.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.meldezo.gfclient.activity.HomeActivity;

class LogoutConfirmListener implements OnClickListener {
	final MineFragment fragment;

	LogoutConfirmListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		((HomeActivity) fragment.getActivity()).logout();
	}
}
