/*
 * Runs on the UI thread after TenantMoreTask: a null or empty page ends load-more with status 0,
 * otherwise it appends the tenants, redraws the adapter and reports status 1.
 */
package com.meldezo.gfclient.fragment;

import java.util.List;

class TenantMoreResultTask implements Runnable {

	final TenantMoreTask task;
	private final List tenants;

	TenantMoreResultTask(TenantMoreTask task, List tenants) {
		this.task = task;
		this.tenants = tenants;
	}

	public void run() {
		System.out.println();
		if (tenants == null || tenants.size() <= 0) {
			task.fragment.listView.onLoadMoreComplete(0);
		} else {
			task.fragment.tenants.addAll(tenants);
			task.fragment.adapter.notifyDataSetChanged();
			task.fragment.listView.onLoadMoreComplete(1);
		}
	}
}
