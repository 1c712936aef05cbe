/*
 * UI-thread step after loadUserInfo: fills the user texts, then shows the avatar.
 */
package com.meldezo.gfclient.fragment;

class UpdateUserViewTask implements Runnable {
	final MineFragment fragment;

	UpdateUserViewTask(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showUserInfo();
		fragment.loadAvatar();
	}
}
