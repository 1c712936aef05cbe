/*
 * On a retry click, reaches the activity through the callback's task, resets its load page to
 * state 0 and loads the work times again.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class WorkTimeRetryClickListener implements View.OnClickListener {
	final WorkTimeLoadedCallback parent;

	WorkTimeRetryClickListener(WorkTimeLoadedCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.task.activity.loadPage.setCurrentPage(0);
		parent.task.activity.loadWorkTimes();
	}
}
