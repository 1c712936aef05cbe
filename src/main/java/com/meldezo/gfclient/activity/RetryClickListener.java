package com.meldezo.gfclient.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final WorkTimeLoadedCallback parent;

	RetryClickListener(WorkTimeLoadedCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.task.activity.loadPage.setCurrentPage(0);
		parent.task.activity.loadWorkTimes();
	}
}
