package com.meldezo.gfclient.fragment;

import java.util.List;

/**
 * Shows the first page: the items in the list and the load page hidden.
 */
class ListRenderTask implements Runnable {
	final LoadDataTask task;
	private final List list;

	ListRenderTask(LoadDataTask task, List list) {
		this.task = task;
		this.list = list;
	}

	public void run() {
		task.fragment.items.clear();
		task.fragment.items.addAll(list);
		task.fragment.adapter.notifyDataSetChanged();
		task.fragment.loadPage.setCurrentPage(-1);
	}
}
