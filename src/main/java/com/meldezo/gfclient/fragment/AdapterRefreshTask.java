package com.meldezo.gfclient.fragment;

class AdapterRefreshTask implements Runnable {
	final ListHolder holder;

	AdapterRefreshTask(ListHolder listHolder) {
		this.holder = listHolder;
	}

	@Override
	public void run() {
		// The items change and notifyDataSetChanged must be on the UI thread.
		holder.fragment.items.clear();
		holder.fragment.items.addAll(holder.page);
		holder.fragment.adapter.notifyDataSetChanged();
	}
}
