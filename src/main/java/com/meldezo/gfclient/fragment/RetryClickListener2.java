package com.meldezo.gfclient.fragment;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
	final BaseListFragment fragment;

	RetryClickListener2(BaseListFragment baseListFragment) {
		this.fragment = baseListFragment;
	}

	@Override
	public void onClick(View v) {
		// Unlike ReloadClickListener2, this reloads without first resetting the load page state.
		fragment.loadData();
	}
	
}
