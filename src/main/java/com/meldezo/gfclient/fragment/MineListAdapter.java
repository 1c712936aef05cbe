package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The mine tab's list: its one row is the settings view, so pull to refresh works over it.
 */
class MineListAdapter extends BaseAdapter {
	final MineFragment fragment;

	MineListAdapter(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return fragment.headerView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return fragment.headerView;
	}
}
