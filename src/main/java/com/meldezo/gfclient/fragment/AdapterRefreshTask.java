package com.meldezo.gfclient.fragment;

class AdapterRefreshTask implements Runnable {
	final ListHolder holder;

	AdapterRefreshTask(ListHolder listHolder) {
		this.holder = listHolder;
	}

	@Override
	public void run() {
		// notifyDataSetChanged must be called on the UI thread.
		holder.fragment.adapter.notifyDataSetChanged();
	}
}
