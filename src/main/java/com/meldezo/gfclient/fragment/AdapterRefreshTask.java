package com.meldezo.gfclient.fragment;

class AdapterRefreshTask implements Runnable {
	final RefreshListTask task;

	AdapterRefreshTask(RefreshListTask refreshListTask) {
		this.task = refreshListTask;
	}

	@Override
	public void run() {
		// The items change and notifyDataSetChanged must be on the UI thread.
		task.fragment.items.clear();
		task.fragment.items.addAll(task.page);
		task.fragment.adapter.notifyDataSetChanged();
	}
}
