/*
 * Takes the count and the items straight from the fragment's items list and has the fragment build
 * each row. The list therefore shows whatever that list holds once the adapter is notified.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The list fragment's adapter: its items, with the rows that the fragment makes.
 */
class BaseListAdapter extends BaseAdapter {
	final BaseListFragment fragment;

	BaseListAdapter(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return fragment.getItemView(position, convertView, parent);
	}
}
