package com.meldezo.gfclient.fragment;

import android.view.View;

class EmptyListReloadListener implements View.OnClickListener {
	final BaseListFragment fragment;

	EmptyListReloadListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Same steps as ServerErrorReloadListener: state 0 first, then loadData.
		fragment.loadPage.setCurrentPage(0);
	    fragment.loadData();
	}
	
}
