/*
 * Stages refreshed tenants in pendingTenants and signals refreshHandler: new tenants post 100, an
 * empty reply restages the current tenants and posts 100, and a null reply restages them and posts
 * -100.
 */
package com.meldezo.gfclient.fragment;

import java.util.List;

class TenantUpdateTask implements Runnable {
	final TenantRefreshTask task;
	private final List tenants;

	TenantUpdateTask(TenantRefreshTask task, List tenants) {
		this.task = task;
		this.tenants = tenants;
	}

	public void run() {
		task.fragment.pendingTenants.clear();
		if (tenants != null) {
			if (tenants.size() > 0) {
				task.fragment.pendingTenants.addAll(tenants);
			} else {
				task.fragment.pendingTenants.addAll(task.fragment.tenants);
			}

			task.fragment.refreshHandler.obtainMessage(100).sendToTarget();

		} else {
			task.fragment.pendingTenants.addAll(task.fragment.tenants);
			task.fragment.refreshHandler.obtainMessage(-100).sendToTarget();

		}
	}
}
