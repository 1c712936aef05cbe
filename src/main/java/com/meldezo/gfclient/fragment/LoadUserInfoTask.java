/*
 * Runs MineFragment.loadUserInfo as a queued task; on success it sets the load page to -1, and any
 * exception shows the retry page instead.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.errors.MessageException;

class LoadUserInfoTask implements Runnable {
	final MineFragment fragment;

	LoadUserInfoTask(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.loadUserInfo();
			fragment.loadPage.setCurrentPage(-1);
		} catch (MessageException e) {
			fragment.showLoadError();
		} catch (Exception e) {
			fragment.showLoadError();
		}
	}
}
