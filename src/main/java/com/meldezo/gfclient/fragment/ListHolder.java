package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

/**
 * Pull-to-refresh: the first page again replaces the items; a failed load keeps them.
 */
class ListHolder implements Runnable {
	final BaseListFragment fragment;

	ListHolder(BaseListFragment fm) {
		fragment = fm;
	}

	public void run() {
		List<?> list = fragment.reloadFirstPage();
		if (list != null) {
			fragment.items.clear();
			fragment.items.addAll(list);
			AppUtils.runOnUiThread(new AdapterRefreshTask(this));
		} else {
			AppUtils.showToast(AppUtils.getString(R.string.load_error));
		}
		fragment.listView.onRefreshComplete();
	}
}
