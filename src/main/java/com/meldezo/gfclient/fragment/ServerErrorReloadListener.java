/*
 * Handles the server error retry for a list fragment: state 0 on the load page, then a new
 * loadData.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class ServerErrorReloadListener implements View.OnClickListener {
	final BaseListFragment fragment;

	ServerErrorReloadListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadPage.setCurrentPage(0);
	    fragment.loadData();
	}
	
}
