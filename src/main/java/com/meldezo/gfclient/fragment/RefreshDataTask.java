/*
 * Pull-to-refresh job for MineFragment: reruns loadUserInfo and shows a toast for exceptions other
 * than MessageException.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.util.AppUtils;

class RefreshDataTask implements Runnable {
	final MineFragment fragment;

	RefreshDataTask(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.loadUserInfo();
		} catch (MessageException e) {

		} catch (Exception e) {
			AppUtils.showToast("刷新失败");
		}
		// Reached whether or not the load threw, so the refresh state always ends.
		fragment.listView.hideFooterView();
		fragment.listView.onRefreshComplete();
	}
}
