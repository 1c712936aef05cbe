package com.meldezo.gfclient.fragment;

import java.util.List;

/**
 * Appends the next page and ends the footer's loading.
 */
class NextPageRenderTask implements Runnable {
	final ListLoadTask task;
	private final List list;

	NextPageRenderTask(ListLoadTask task, List list) {
		this.task = task;
		this.list = list;
	}

	public void run() {
		task.fragment.items.addAll(list);
		task.fragment.adapter.notifyDataSetChanged();
		task.fragment.listView.setFooterState(1);
	}
}
