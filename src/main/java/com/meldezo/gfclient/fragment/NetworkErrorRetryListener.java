package com.meldezo.gfclient.fragment;

import android.view.View;

class NetworkErrorRetryListener implements View.OnClickListener {
	final BaseListFragment fragment;

	NetworkErrorRetryListener(BaseListFragment baseListFragment) {
		this.fragment = baseListFragment;
	}

	@Override
	public void onClick(View v) {
		// Unlike ServerErrorReloadListener, this reloads without first resetting the load page state.
		fragment.loadData();
	}
	
}
