package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

/**
 * Pull-to-refresh: the first page again replaces the items and the footer is back to load more;
 * a failed load keeps them.
 */
class RefreshListTask implements Runnable {
	final BaseListFragment fragment;
	List<?> page;

	RefreshListTask(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		page = fragment.reloadFirstPage();
		if (page != null) {
			AppUtils.runOnUiThread(new AdapterRefreshTask(this));
			fragment.listView.setFooterState(2);
		} else {
			AppUtils.showToast(AppUtils.getString(R.string.load_error));
		}
		fragment.listView.onRefreshComplete();
	}
}
