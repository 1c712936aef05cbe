/*
 * Click handler on the empty page that runs the first employee load again through the task's
 * fragment.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class EmptyReloadListener implements View.OnClickListener{
	final LoadEmployeesTask task;

	EmptyReloadListener(LoadEmployeesTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.fragment.loadEmployees();
	}

}
