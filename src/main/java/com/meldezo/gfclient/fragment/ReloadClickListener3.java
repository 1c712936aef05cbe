package com.meldezo.gfclient.fragment;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener {
	final BaseListFragment fragment;

	ReloadClickListener3(BaseListFragment bf) {
		this.fragment = bf;
	}

	@Override
	public void onClick(View v) {
		// Same steps as ReloadClickListener2: state 0 first, then loadData.
		fragment.loadPage.setCurrentPage(0);
	    fragment.loadData();
	}
	
}
